package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Row holder whose fields start null, since the constructor assigns neither of them.
 */
public final class AmountViewHolder extends n3.z0_2 {

    public TextView label;
    public EditText amountInput;
    public AmountViewHolder(View view) {
        super(view);
    }
}
