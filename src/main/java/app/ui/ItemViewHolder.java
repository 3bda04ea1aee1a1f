package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two-line row holder; both text fields stay null until assigned.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleText, subtitleText;

    public ItemViewHolder(View itemView)
    {
        super(itemView);
    }
}
