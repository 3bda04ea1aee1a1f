/*
 * Watches one bet row's amount field, records every edit in the adapter's amounts map under the
 * row's current label text, and then tells the hosting BettingGroup which row changed. The label
 * must be bound before typing starts, because it is read as the key on every change. The text is
 * parsed with Integer.parseInt, so the field must hold digits only; text such as "12a", or a
 * number past the int range, throws.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sara777.androidmatkaa.BettingGroup;

import java.util.HashMap;

/**
 * Keeps adapter.amounts keyed by the row's label text, so two rows with the same label share one
 * entry.
 */
public final class GroupAmountWatcher implements TextWatcher {
    public final BetAmountViewHolder row;
    public final app.handlers.BetListAdapter adapter;

    public GroupAmountWatcher(app.handlers.BetListAdapter adapter, BetAmountViewHolder row) {
        this.adapter = adapter;
        this.row = row;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        app.handlers.BetListAdapter adapter = this.adapter;
        BetAmountViewHolder row = this.row;

        // adapter.amounts must be a HashMap; every value stored in it is a String.
        HashMap amountMap = (HashMap) adapter.amounts;
        TextView label = row.label;

        // Amounts are capped at 1000000
        if (!s.toString().isEmpty()) {
            // For example, "2500000" is stored as "1000000" and the field is rewritten. Rewriting
            // fires this watcher again, and that pass sees exactly the cap and takes the else
            // branch.
            if (Integer.parseInt(s.toString()) > 1000000) {
                row.input.setText("1000000");
                amountMap.put(label.getText().toString(), "1000000");
            } else {
                amountMap.put(label.getText().toString(), s.toString());
            }
        } else {
            // An empty field is stored as "0" rather than removed, so the key stays present.
            amountMap.put(label.getText().toString(), "0");
        }

        ((BettingGroup) adapter.host).onAmountChanged(row.getBindingAdapterPosition());
    }
}
