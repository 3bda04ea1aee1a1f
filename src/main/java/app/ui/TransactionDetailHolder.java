/*
 * RecyclerView row holder with date, amount and remark text views, all left null by the
 * constructor for the adapter to assign.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionDetailHolder extends RecyclerView.ViewHolder {
    public TextView date;
    public TextView amount;
    public TextView remark;
    public TransactionDetailHolder(View itemView) {
        super(itemView);
    }
}
