/*
 * Sets the SpMotor screen's session to open or closed from a choice dialog and shows the choice.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.SpMotor;

public final class ToggleStatusClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * 0 picks OPEN with session 0; any other value picks CLOSE with session 1.
     */
    public final int mode;
    public final SpMotor motor;

    public ToggleStatusClickListener(SpMotor motor, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.motor = motor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SpMotor openScreen = this.motor;
                openScreen.session = 0;
                openScreen.sessionText.setText("OPEN");
                // The dialog closes only after the session and its label are set.
                dialog.dismiss();
                return;

            default:
                SpMotor closeScreen = this.motor;
                closeScreen.session = 1;
                closeScreen.sessionText.setText("CLOSE");
                dialog.dismiss();
                return;
        }
    }
}
