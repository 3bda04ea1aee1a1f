/*
 * Keeps the date, amount and remark views of one transaction row for RecyclerView to rebind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder with three text views. The constructor leaves them null, so they must be assigned
 * before binding.
 */
public final class TransactionRowHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView amountText;
    public TextView remarkText;

    public TransactionRowHolder(View view) {
        super(view);
    }
}
