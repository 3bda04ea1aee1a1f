/*
 * Caches a notification row's card and its title, message and date texts, which the creating
 * adapter assigns before binding writes to them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder whose card and text fields stay null until something assigns them.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView titleView, messageView, dateView;

    public NotificationViewHolder(View view) {
        super(view);
    }
}
