/*
 * Wraps one RecyclerView row; the constructor assigns none of container, valueText or titleText,
 * so they stay null until other code sets them.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutRowHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView valueText;
    public TextView titleText;

    public LayoutRowHolder(View itemView) {
        super(itemView);
    }
}
