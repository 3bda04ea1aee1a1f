package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holder for a detail row. The constructor only passes the view up, so every view field starts
 * null.
 */
public final class DetailViewHolder extends BaseViewHolder {
    public RelativeLayout container;
    public TextView subtitleText;
    public TextView statusText;
    public TextView titleText;
    public TextView amountText;
    public ImageView icon;

    public DetailViewHolder(View view) {
        super(view);
    }
}
