/*
 * A TextWatcher for one amount box of a ColumnListAdapter row. On each text change it writes the
 * amount into the adapter's secondColumn at a fixed index, capping it at 1000000 and storing empty
 * text as "0", and then tells the betting screen held in thirdColumn which row changed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.betting;

import java.util.ArrayList;

/* Listener for the amount EditText of a RecyclerView row
 */

public final class BettingRowAmountWatcher implements TextWatcher {

    public final ColumnListAdapter adapter;
    /**
     * The slot of secondColumn this watcher writes to.
     */
    public final int position;
    public final AmountViewHolder holder;

    /**
     * position is fixed when the watcher is built, so a recycled row needs a new watcher to write
     * to the right slot.
     */
    public BettingRowAmountWatcher(ColumnListAdapter adapter, int position, AmountViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * Copies the row's text into secondColumn at position. Values are capped at 1000000, and empty
     * text is stored as "0". The text must be a decimal integer that fits in an int.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        ColumnListAdapter listAdapter = adapter;
        ArrayList amounts = listAdapter.secondColumn;

        if (!text.toString().isEmpty()) {
            // A value over int range, such as "99999999999", makes parseInt throw rather than be
            // capped.
            if (Integer.parseInt(text.toString()) > 1000000) {
                // If this watcher listens to the same field, this rewrite comes back through here
                // and takes the else branch.
                holder.amountInput.setText("1000000");
                // The capped value is stored whichever pass through the watcher comes last.
                amounts.set(position, "1000000");
            } else {
                amounts.set(position, text.toString());
            }

        } else {
            amounts.set(position, "0");
        }

        // thirdColumn must hold the betting screen, or this cast throws.
        betting bettingScreen = (betting) listAdapter.thirdColumn;
        // The screen gets the holder's current adapter position, not the fixed position used for
        // the write above, and it can be -1 while the row is not bound.
        bettingScreen.onAmountChanged(holder.getBindingAdapterPosition());
    }
}
