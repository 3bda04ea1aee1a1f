/*
 * Holds the views of one bet row: number, session, amount and a remove icon. The constructor sets
 * none of the four fields, so whoever creates the holder must assign them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BetViewHolder
        extends RecyclerView.ViewHolder {
    public TextView numberView;
    public TextView sessionView;
    public TextView amountView;
    public ImageView removeButton;

    public BetViewHolder(View view) {
        super(view);
    }
}
