/*
 * Turns a tap in the session dialog into a session choice: mode 0 writes sessionType 0 and shows
 * OPEN, and any other mode writes 1 and shows CLOSE.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.single_panna_bulk;

/** Applies the OPEN or CLOSE session picked in the session dialog. */
public final class DialogOptionClick implements View.OnClickListener {

    public final single_panna_bulk screen;
    public final AlertDialog dialog;
    public final int mode;

    public DialogOptionClick(single_panna_bulk screen, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Both fields change before dismiss, so the screen already holds the new session once the
        // dialog is gone.
        switch (mode) {
            case 0:
                screen.sessionType = 0;
                screen.sessionLabel.setText("OPEN");
                dialog.dismiss();
                break;
            default:
                screen.sessionType = 1;
                screen.sessionLabel.setText("CLOSE");
                dialog.dismiss();
                break;
        }
    }
}
