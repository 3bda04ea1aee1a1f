/*
 * Switches the OddEven screen between its open and close session buttons. Each tap writes
 * sessionIndex on the owner and restyles both buttons in the same call, so the chosen one gets
 * accent text on login_button_round while the other gets white text on button_gray_round, and
 * exactly one button is highlighted after every tap.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.OddEven;

import newps.classic.R;

public final class OddEvenToggleListener implements View.OnClickListener {
    public final int mode;
    public final OddEven owner;

    public OddEvenToggleListener(OddEven oddEven, int mode) {
        this.mode = mode;
        this.owner = oddEven;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 selects the first button, the open session (sessionIndex 0). Every other mode
            // selects the second, the close session (sessionIndex 1).
            case 0:
                OddEven oddEven = this.owner;
                oddEven.sessionIndex = 0;
                oddEven.openButton.setTextColor(oddEven.getResources().getColor(R.color.accent));
                this.owner.openButton.setBackground(this.owner.getResources().getDrawable(R.drawable.login_button_round));
                this.owner.closeButton.setTextColor(this.owner.getResources().getColor(R.color.md_white_1000));
                this.owner.closeButton.setBackground(this.owner.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            default:
                OddEven selected = this.owner;
                // Mirror of the branch above with openButton and closeButton swapped; a styling
                // change in one branch needs the same change here, or the two states will no
                // longer look like opposites.
                selected.sessionIndex = 1;
                selected.closeButton.setTextColor(selected.getResources().getColor(R.color.accent));
                this.owner.closeButton.setBackground(this.owner.getResources().getDrawable(R.drawable.login_button_round));
                this.owner.openButton.setTextColor(this.owner.getResources().getColor(R.color.md_white_1000));
                this.owner.openButton.setBackground(this.owner.getResources().getDrawable(R.drawable.button_gray_round));
                return;
        }
    }
}
