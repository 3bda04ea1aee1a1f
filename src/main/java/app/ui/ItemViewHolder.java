package app.ui;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Two-line row holder; both text fields stay null until assigned.
 */
public final class ItemViewHolder extends BaseViewHolder
{
    public TextView titleText, subtitleText;

    public ItemViewHolder(View itemView)
    {
        super(itemView);
    }
}
