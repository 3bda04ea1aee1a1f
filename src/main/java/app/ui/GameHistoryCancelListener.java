/*
 * Discards unsaved edits when the game-history filter dialog is cancelled. Each check box is reset
 * from the flags stored on GameHistory, the market filter adapter is pointed back at
 * history.savedItems and refreshed, and the dialog is dismissed. The stored flags and savedItems
 * must hold the last applied filter for this to restore it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

public final class GameHistoryCancelListener implements DialogInterface.OnCancelListener {
   public final AlertDialog dialog;
   public final GameHistory history;
   public final CheckBox openCheckBox;
   public final CheckBox closeCheckBox;
   public final CheckBox winCheckBox;
   public final CheckBox lossCheckBox;
   public final CheckBox pendingCheckBox;
   public GameHistoryCancelListener(GameHistory history, CheckBox openCheckBox, CheckBox closeCheckBox, CheckBox winCheckBox, CheckBox lossCheckBox, CheckBox pendingCheckBox, AlertDialog dialog) {
      this.history = history;
      this.openCheckBox = openCheckBox;
      this.closeCheckBox = closeCheckBox;
      this.winCheckBox = winCheckBox;
      this.lossCheckBox = lossCheckBox;
      this.pendingCheckBox = pendingCheckBox;
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      GameHistory history = this.history;
      boolean openChecked = history.openChecked;
      this.openCheckBox.setChecked(openChecked);
      this.closeCheckBox.setChecked(history.closeChecked);
      this.winCheckBox.setChecked(history.winChecked);
      this.lossCheckBox.setChecked(history.lossChecked);
      this.pendingCheckBox.setChecked(history.pendingChecked);
      CheckItemListAdapter adapter = history.marketFilterAdapter;
      // The adapter now shares the savedItems list object itself, not a copy of it.
      adapter.items = history.savedItems;
      adapter.notifyDataSetChanged();
      history.marketFilterAdapter.notifyDataSetChanged();
      this.dialog.dismiss();
   }
}
