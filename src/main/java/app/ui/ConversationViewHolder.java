/*
 * Plain RecyclerView row holder; the creating adapter must look up and assign nameText, layout and
 * lastMessageText before binding writes to them.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a row of two text views in a layout. The constructor leaves all three fields null.
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public LinearLayout layout;
    public TextView lastMessageText;

    public ConversationViewHolder(View view) {
        super(view);
    }
}
