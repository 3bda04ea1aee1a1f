package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder with three text fields. They stay null until assigned elsewhere.
 */
public final class BidViewHolder extends n3.z0_2 {

    public TextView amountText;
    public TextView numberText;
    public TextView typeText;

    public BidViewHolder(View view) {
        super(view);
    }
}
