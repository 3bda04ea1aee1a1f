package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * label's text is the key BetAmountWatcher3 uses in the amounts map, so it must be set before
 * typing starts.
 */
public final class BetAmountViewHolder extends n3.z0_2 {
    public TextView label;
    public EditText input;

    public BetAmountViewHolder(View itemView) {
        super(itemView);
    }
}
