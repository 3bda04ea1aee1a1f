/*
 * Caches one market timing row's container, icon and three text views so binding can update them
 * directly; the creating adapter assigns them after inflating.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder; the constructor binds none of the view fields, so they stay null until assigned.
 */
public final class MarketTimingViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;

    public MarketTimingViewHolder(View view) {
        super(view);
    }
}
