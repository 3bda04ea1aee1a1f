package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The constructor sets none of the four views. They stay null until assigned.
 */
public final class BetViewHolder
        extends n3.z0_2 {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public ImageView iconView;

    public BetViewHolder(View view) {
        super(view);
    }
}
