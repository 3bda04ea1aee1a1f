package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * label's text is the key GroupAmountWatcher uses in the amounts map, so it must be set before
 * typing starts.
 */
public final class BetAmountViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public EditText input;

    public BetAmountViewHolder(View itemView) {
        super(itemView);
    }
}
