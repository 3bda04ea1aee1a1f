/*
 * A dialog click handler that sets the session on the single-bet screen. Mode 0 stores sessionType
 * 0 with the label "OPEN", and any other mode stores 1 with "CLOSE". Either way, the dialog is
 * then dismissed. Setting the number and the label together keeps them consistent.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.single_bet;

public final class SingleBetTypeClickListener implements View.OnClickListener {

     public final single_bet activity;
     public final AlertDialog dialog;
     public final int mode;
    public SingleBetTypeClickListener(single_bet activity, AlertDialog dialog,int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode)
        {
            case 0:
                single_bet screen = this.activity;
                screen.sessionType = 0;
                screen.sessionText.setText("OPEN");
                this.dialog.dismiss();
                break;
            default:
                screen = this.activity;
                screen.sessionType = 1;
                screen.sessionText.setText("CLOSE");
                this.dialog.dismiss();
                break;
        }

    }
}
