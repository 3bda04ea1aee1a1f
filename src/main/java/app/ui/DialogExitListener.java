/*
 * Dialog button handler for deposit_money that cancels the dialog and then finishes the owning
 * screen, so one press closes both.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.sara777.androidmatkaa.deposit_money;

public final class DialogExitListener implements DialogInterface.OnClickListener {
    public final deposit_money activity;
    public DialogExitListener(deposit_money owner) {
        this.activity = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity screen = this.activity;
        dialog.cancel();
        screen.finish();
    }
}
