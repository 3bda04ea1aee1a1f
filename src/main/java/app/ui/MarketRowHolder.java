/*
 * Row holder for a market entry with a label, a value text and a container; the fields are public
 * so the adapter can fill them and bind to them.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views stay null until the creating adapter assigns them after construction.
 */
public final class MarketRowHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout container;
    public TextView value;
    public MarketRowHolder(View itemView) {
        super(itemView);
    }
}
