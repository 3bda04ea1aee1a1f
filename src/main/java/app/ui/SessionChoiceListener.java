/*
 * Handles taps in the OddEven session dialog: mode 0 picks the open session, and any other mode
 * picks the close session. Each branch sets sessionIndex to 0 or 1, shows "OPEN" or "CLOSE" in
 * sessionText, and dismisses the dialog it was given.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.OddEven;

public final class SessionChoiceListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * 0 means open, and every other value is treated as close.
     */
    public final int mode;
    public final OddEven owner;

    public SessionChoiceListener(OddEven owner, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OddEven openSessionScreen = owner;
                openSessionScreen.sessionIndex = 0;
                openSessionScreen.sessionText.setText("OPEN");
                dialog.dismiss();
                return;
            default:
                OddEven closeSessionScreen = owner;
                closeSessionScreen.sessionIndex = 1;
                closeSessionScreen.sessionText.setText("CLOSE");
                dialog.dismiss();
                return;
        }
    }
}
