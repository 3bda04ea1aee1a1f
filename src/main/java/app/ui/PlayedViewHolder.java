/*
 * Keeps the views of one bid row for RecyclerView reuse; because the constructor sets none of
 * them, a holder used before its fields are assigned throws NullPointerException on first access.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bid row of the played and bid-history lists. HistoryAdapter fills the fields after inflating
 * R.layout.played.
 */
public final class PlayedViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView bazarText;
    public TextView amountText;
    public TextView betText;
    public TextView timeText;
    public TextView bidIdText;
    public TextView gameText;
    public TextView bidStatusText;
    public LinearLayout winAmountView;

    public PlayedViewHolder(View itemView) {
        super(itemView);
    }
}
