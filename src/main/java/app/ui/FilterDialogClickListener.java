/*
 * Handles the two buttons of the history filter dialog, with the type passed in choosing the
 * button. Type 0 applies: it copies the five checkbox states and the market adapter's item list
 * into the GameHistory activity, closes the dialog and reloads history from the first page. Any
 * other type cancels: it sets the checkboxes and the adapter's items back to the values the
 * activity last saved, which drops any edits made in the dialog, then closes the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sara777.androidmatkaa.GameHistory;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CheckBox openBox;
    public final CheckBox closeBox;
    public final CheckBox winBox;
    public final CheckBox lossBox;
    public final CheckBox pendingBox;
    public final AlertDialog dialog;
    public final GameHistory activity;

    public FilterDialogClickListener(GameHistory activity, CheckBox open, CheckBox close, CheckBox win, CheckBox loss, CheckBox pending, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.openBox = open;
        this.closeBox = close;
        this.winBox = win;
        this.lossBox = loss;
        this.pendingBox = pending;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int type = this.type;
        Dialog filterDialog = this.dialog;
        CompoundButton pending = this.pendingBox;
        CompoundButton loss = this.lossBox;
        CompoundButton win = this.winBox;
        CompoundButton close = this.closeBox;
        CompoundButton open = this.openBox;
        GameHistory activity = this.activity;
        switch (type) {
            case 0:
                activity.openChecked = open.isChecked();
                activity.closeChecked = close.isChecked();
                activity.winChecked = win.isChecked();
                activity.lossChecked = loss.isChecked();
                activity.pendingChecked = pending.isChecked();
                // Keeps a reference to the adapter's current list so that a later cancel can
                // assign it back to the adapter.
                activity.savedItems = activity.marketFilterAdapter.items;
                filterDialog.dismiss();
                // Paging restarts at 0 so that the reload under the new filter begins at the first
                // page, not the page last shown.
                activity.page = 0;
                activity.loadHistory();
                return;
            default:
                open.setChecked(activity.openChecked);
                close.setChecked(activity.closeChecked);
                win.setChecked(activity.winChecked);
                loss.setChecked(activity.lossChecked);
                pending.setChecked(activity.pendingChecked);
                activity.marketFilterAdapter.items = activity.savedItems;
                activity.marketFilterAdapter.notifyDataSetChanged();
                activity.marketFilterAdapter.notifyDataSetChanged();
                filterDialog.dismiss();
                return;
        }
    }
}
