/*
 * Caches the six views of one Delhi market row; the adapter that inflates the row must look them
 * up and assign them before binding uses them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a Delhi market row. The constructor only passes the view up, so every view field starts
 * null.
 */
public final class DelhiMarketViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView subtitleText;
    public TextView statusText;
    public TextView titleText;
    public TextView amountText;
    public ImageView icon;

    public DelhiMarketViewHolder(View view) {
        super(view);
    }
}
