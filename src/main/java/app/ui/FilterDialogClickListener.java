package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sara777.androidmatkaa.GameHistory;

/**
 * Handles both buttons of the history filter dialog. Type 0 applies the checkbox choices, and any
 * other type discards them.
 */
public final class FilterDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;
    public final CheckBox fourthBox;
    public final CheckBox fifthBox;
    public final AlertDialog dialog;
    public final GameHistory activity;

    public FilterDialogClickListener(GameHistory gameHistory, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, AlertDialog alertDialog, int i) {
        this.type = i;
        this.activity = gameHistory;
        this.firstBox = box1;
        this.secondBox = box2;
        this.thirdBox = box3;
        this.fourthBox = box4;
        this.fifthBox = box5;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        Dialog filterDialog = this.dialog;
        CompoundButton box5 = this.fifthBox;
        CompoundButton box4 = this.fourthBox;
        CompoundButton box3 = this.thirdBox;
        CompoundButton box2 = this.secondBox;
        CompoundButton box1 = this.firstBox;
        GameHistory activity = this.activity;
        switch (i) {
            // Apply copies the five checkbox states and the adapter items onto the activity so a
            // later cancel can restore them. It then resets page to 0 so history reloads from the
            // first page under the new filter.
            case 0:
                int code = GameHistory.requestCode;
                activity.openChecked = box1.isChecked();
                activity.closeChecked = box2.isChecked();
                activity.winChecked = box3.isChecked();
                activity.lossChecked = box4.isChecked();
                activity.pendingChecked = box5.isChecked();
                activity.savedItems = activity.marketFilterAdapter.items;
                filterDialog.dismiss();
                activity.page = 0;
                activity.loadHistory();
                return;
            // Discard puts the checkboxes and the adapter items back to the last applied state
            // before closing, so edits made in the dialog leave nothing behind.
            default:
                box1.setChecked(activity.openChecked);
                box2.setChecked(activity.closeChecked);
                box3.setChecked(activity.winChecked);
                box4.setChecked(activity.lossChecked);
                box5.setChecked(activity.pendingChecked);
                activity.marketFilterAdapter.items = activity.savedItems;
                activity.marketFilterAdapter.notifyDataSetChanged();
                activity.marketFilterAdapter.notifyDataSetChanged();
                filterDialog.dismiss();
                return;
        }
    }
}
