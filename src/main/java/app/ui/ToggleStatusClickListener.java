package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.SpMotor;

/**
 * Mode 0 chooses the open session and any other mode the close session. The choice dialog is
 * dismissed afterwards.
 */
public final class ToggleStatusClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;
    public final SpMotor motor;

    public ToggleStatusClickListener(SpMotor target, AlertDialog dialog, int kind) {
        this.mode = kind;
        this.motor = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SpMotor s = this.motor;
                // session and its label change together: 0 pairs with "OPEN" and 1 with "CLOSE".
                s.session = 0;
                s.sessionText.setText("OPEN");
                dialog.dismiss();
                return;

            default:
                SpMotor s2 = this.motor;
                s2.session = 1;
                s2.sessionText.setText("CLOSE");
                dialog.dismiss();
                return;
        }
    }
}
