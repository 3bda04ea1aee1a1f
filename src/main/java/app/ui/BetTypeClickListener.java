/*
 * A dialog click handler that sets the session on the betting screen. Mode 0 sets sessionType to 0
 * and shows "OPEN". Any other mode sets it to 1 and shows "CLOSE". The handler then dismisses the
 * dialog. The number and the label are always changed together, so they stay consistent.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.betting;

public final class BetTypeClickListener implements View.OnClickListener {

     public final betting activity;
     public final AlertDialog dialog;
     public final int mode;
    public BetTypeClickListener(betting twoDigit, AlertDialog alertDialog,int mode) {
        this.activity = twoDigit;
        this.dialog = alertDialog;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode)
        {
            case 0:
                betting twoDigit = this.activity;
                twoDigit.sessionType = 0;
                twoDigit.sessionText.setText("OPEN");
                this.dialog.dismiss();
                break;
            default:
                twoDigit = this.activity;
                twoDigit.sessionType = 1;
                twoDigit.sessionText.setText("CLOSE");
                this.dialog.dismiss();
                break;
        }

    }
}
