/*
 * Handles the two choices of an open/close picker dialog on AllinOne. Type 0 sets session to 0 and
 * the label to "OPEN". Any other type sets session to 1 and the label to "CLOSE". Both dismiss the
 * dialog, and each case updates the session field and sessionView together so the stored value and
 * the shown text match.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.AllinOne;

public final class OpenCloseToggleListener implements View.OnClickListener {
  public final int type;
  public final AllinOne activity;
  public final AlertDialog dialog;

  public OpenCloseToggleListener(AllinOne activity, AlertDialog dialog, int type) {
    this.type = type;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        AllinOne openScreen = this.activity;
        openScreen.session = 0;
        openScreen.sessionView.setText("OPEN");
        this.dialog.dismiss();
        return;
      default:
        AllinOne closeScreen = this.activity;
        closeScreen.session = 1;
        closeScreen.sessionView.setText("CLOSE");
        this.dialog.dismiss();
        return;
    }
  }
}
