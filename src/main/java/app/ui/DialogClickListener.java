/*
 * Button handler for a dialog tied to a WithdrawResponseHandler, acting on that handler's target
 * activity. Types 0 and 1 both cancel the dialog and finish the target. Any other type cancels the
 * dialog and opens WithdrawDetails.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sara777.androidmatkaa.WithdrawDetails;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int type;
  public final WithdrawResponseHandler handler;

  public DialogClickListener(WithdrawResponseHandler handler, int type) {
    this.type = type;
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.type) {
      case 0:
        dialogInterface.cancel();
        this.handler.target.finish();
        return;
      case 1:
        dialogInterface.cancel();
        this.handler.target.finish();
        return;
      // Any other type opens WithdrawDetails as a new task.
      default:
        dialogInterface.cancel();
        WithdrawResponseHandler withdrawResponseHandler = this.handler;
        // Unlike types 0 and 1, this case does not finish the target, so it stays open.
        withdrawResponseHandler.target.startActivity(new Intent(withdrawResponseHandler.target, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
    }
  }
}
