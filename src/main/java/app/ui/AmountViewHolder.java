/*
 * Holds one row view of a recycler list; the constructor only passes the view up, so label and
 * amountInput stay null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AmountViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public EditText amountInput;
    public AmountViewHolder(View view) {
        super(view);
    }
}
