/*
 * Handles the two choices of the SpDpTp session dialog. Mode 0 sets sessionType 1 with the label
 * "CLOSE"; any other mode sets 0 with "OPEN". Either way the dialog closes.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.SpDpTp;

public final class DialogToggleListener implements View.OnClickListener {

    public final SpDpTp screen;
    public final AlertDialog dialog;
    public final int mode;

    public DialogToggleListener(SpDpTp screen, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SpDpTp spDpTp = screen;
                spDpTp.sessionType = 1;
                spDpTp.sessionText.setText("CLOSE");
                // The dialog is dismissed only after the type and label are both set, so the
                // screen shows the new choice once the dialog is gone.
                dialog.dismiss();
                return;
            }
            default:
                SpDpTp spDpTp = screen;
                spDpTp.sessionType = 0;
                spDpTp.sessionText.setText("OPEN");
                dialog.dismiss();
                return;
        }
    }
}
