/*
 * A dialog button listener whose kind picks both the action and the type of target. Kind 2 closes
 * the dialog and opens deposit_money from the group screen of a PlaceBetClickListener. Kinds 4 and
 * 7 cancel the dialog and finish the screen held in a ResponseHandler's target. Every other kind
 * treats target as a deposit_money screen and closes it.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.sara777.androidmatkaa.deposit_money;

import app.response.ResponseHandler;
import app.ui.PlaceBetClickListener;

/**
 * App-side dialog button listeners; kind picks the button and the type of target:
 * 2 PlaceBetClickListener ("Recharge"), 4 and 7 a ResponseHandler whose target is the screen to close
 * (TransferCoin, manual_request), 6 deposit_money ("Close").
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target is cast by kind; a target of another type throws ClassCastException.
        switch (kind) {
            case 2: {
                // Not enough wallet balance: open the add-money screen.
                Activity screen = ((PlaceBetClickListener) target).group;
                dialog.dismiss();
                // The deposit screen is started with FLAG_ACTIVITY_NEW_TASK; the bet screen stays
                // open behind it.
                screen.startActivity(new Intent(screen, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 4:
            case 7: {
                // After a transfer (4) or a payment request (7): close the dialog and the screen.
                Activity screen = (Activity) ((ResponseHandler) target).target;
                // cancel, unlike dismiss, also runs any cancel listener set on the dialog before
                // the screen is finished.
                dialog.cancel();
                screen.finish();
                return;
            }
            // Catches 6 and every unlisted kind, all treated as deposit_money targets.
            default: {
                // Same as DialogExitListener: close the dialog, then the deposit screen.
                Activity screen = (deposit_money) target;
                dialog.cancel();
                screen.finish();
                return;
            }
        }
    }
}
