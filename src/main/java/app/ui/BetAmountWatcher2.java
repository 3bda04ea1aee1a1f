package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.betting;

import java.util.ArrayList;

/* Listener for the amount EditText of a RecyclerView row
 */

public final class BetAmountWatcher2 implements TextWatcher {

    public final ListAdapter adapter;
    public final int position;
    public final AmountViewHolder holder;

    /**
     * position is fixed when the watcher is built, so a recycled row needs a new watcher to write
     * to the right slot.
     */
    public BetAmountWatcher2(ListAdapter listAdapter, int i, AmountViewHolder viewHolderEditText) {
        this.adapter = listAdapter;
        this.position = i;
        this.holder = viewHolderEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Copies the row's text into secondColumn at position. Values are capped at 1000000, and empty
     * text is stored as "0". The text must be a decimal integer that fits in an int.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ListAdapter listAdapter = adapter;
        ArrayList arrayList = listAdapter.secondColumn;

        if (!charSequence.toString().isEmpty()) {
            if (Integer.parseInt(charSequence.toString()) > 1000000) {
                // If this watcher listens to the same field, this rewrite comes back through here
                // and takes the else branch.
                holder.amountInput.setText("1000000");
                arrayList.set(position, "1000000");
            } else {
                arrayList.set(position, charSequence.toString());
            }

        } else {
            arrayList.set(position, "0");
        }

        betting BettingHomeFragment = (betting) listAdapter.thirdColumn;
        BettingHomeFragment.onAmountChanged(holder.getBindingAdapterPosition());
    }
}
