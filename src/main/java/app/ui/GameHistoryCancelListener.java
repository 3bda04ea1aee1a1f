package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

public final class GameHistoryCancelListener implements DialogInterface.OnCancelListener {
   public final AlertDialog dialog;
   public final GameHistory history;
   public final CheckBox firstCheckBox;
   public final CheckBox secondCheckBox;
   public final CheckBox thirdCheckBox;
   public final CheckBox fourthCheckBox;
   public final CheckBox fifthCheckBox;
   public GameHistoryCancelListener(GameHistory history, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox, AlertDialog dialog) {
      this.history = history;
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.thirdCheckBox = thirdCheckBox;
      this.fourthCheckBox = fourthCheckBox;
      this.fifthCheckBox = fifthCheckBox;
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      GameHistory history = this.history;
      boolean firstChecked = history.openChecked;
      this.firstCheckBox.setChecked(firstChecked);
      this.secondCheckBox.setChecked(history.closeChecked);
      this.thirdCheckBox.setChecked(history.winChecked);
      this.fourthCheckBox.setChecked(history.lossChecked);
      this.fifthCheckBox.setChecked(history.pendingChecked);
      CheckItemListAdapter adapter = history.marketFilterAdapter;
      adapter.items = history.savedItems;
      adapter.notifyDataSetChanged();
      history.marketFilterAdapter.notifyDataSetChanged();
      this.dialog.dismiss();
   }
}
