package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with three text fields. They stay null until assigned elsewhere.
 */
public final class BidViewHolder extends RecyclerView.ViewHolder {

    public TextView amountText;
    public TextView numberText;
    public TextView typeText;

    public BidViewHolder(View view) {
        super(view);
    }
}
