package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.single_bet;

/**
 * Same session picker as BetTypeClickListener, but for the single-bet screen: mode 0 is OPEN, any
 * other mode is CLOSE.
 */
public final class SingleBetTypeClickListener implements View.OnClickListener {

     public final single_bet activity;
     public final AlertDialog dialog;
     public final int mode;
    public SingleBetTypeClickListener(single_bet singleDigit, AlertDialog alertDialog,int mode) {
        this.activity = singleDigit;
        this.dialog = alertDialog;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode)
        {
            case 0:
                single_bet single = this.activity;
                // The numeric sessionType and the visible label change together, and the dialog
                // closes immediately after either choice.
                single.sessionType = 0;
                single.sessionText.setText("OPEN");
                this.dialog.dismiss();
                break;
            default:
                single = this.activity;
                single.sessionType = 1;
                single.sessionText.setText("CLOSE");
                this.dialog.dismiss();
                break;
        }

    }
}
