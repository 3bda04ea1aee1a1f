/*
 * Handles a choice in the session dialog. Mode 0 sets the bracket screen's session label to OPEN;
 * any other mode sets it to CLOSE. Both then dismiss the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.RedBracket;

public final class BracketDialogClickListener implements View.OnClickListener {
   public BracketDialogClickListener(RedBracket bracket, AlertDialog dialog, int mode) {
      this.mode = mode;
      this.bracket = bracket;
      this.dialog = dialog;
   }
   public final int mode;
   public final RedBracket bracket;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View view) {
      RedBracket bracket;
      // Only 0 is treated specially, so every non-zero mode, not just 1, produces CLOSE.
      switch (mode) {
         case 0:
            bracket = this.bracket;
            bracket.sessionText.setText("OPEN");
            this.dialog.dismiss();
            return;
         default:
            bracket = this.bracket;
            bracket.sessionText.setText("CLOSE");
            this.dialog.dismiss();
            return;
      }
   }
}
