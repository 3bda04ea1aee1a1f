/*
 * Handles a tap in a two-choice session dialog on main_bulk: mode 0 sets the activity's
 * sessionType to 0 and its session label to OPEN, other modes set 1 and CLOSE, and both paths
 * close the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sara777.androidmatkaa.main_bulk;

public final class BulkStatusClickListener implements View.OnClickListener {
   public final int mode;
   public final main_bulk bulkActivity;
   public final AlertDialog statusDialog;

   public BulkStatusClickListener(main_bulk bulkActivity, AlertDialog statusDialog, int mode) {
      this.mode = mode;
      this.bulkActivity = bulkActivity;
      this.statusDialog = statusDialog;
   }

   @Override
   public void onClick(View view) {
      switch(this.mode) {
      case 0:
         bulkActivity.sessionType = 0;
         bulkActivity.sessionText.setText("OPEN");
         this.statusDialog.dismiss();
         break;
      // Any non-zero mode lands here, so only 0 picks OPEN.
      default:
         bulkActivity.sessionType = 1;
         bulkActivity.sessionText.setText("CLOSE");
         this.statusDialog.dismiss();
      }

   }
}
