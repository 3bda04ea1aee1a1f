/*
 * Keeps a text field on the AllinOne screen within bounds as the user types. The kind chosen at
 * construction selects the rule: clear a lone "0" or "-" in activity.amount, or cap the typed
 * number at DialogHelper.maxBidAmount.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.AllinOne;

public final class AmountLimitWatcher implements TextWatcher {
    public final int kind;
    public final AllinOne activity;

    public AmountLimitWatcher(AllinOne activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Kind 0 checks only for a whole entry of exactly "0" or "-", so "05" or "-3" stay.
        // Setting the text to "" calls this method again with empty text, which returns at once.
        switch (this.kind) {
            case 0:
                if (text.toString().isEmpty() || !(text.toString().equals("0") || text.toString().equals("-"))) {
                    return;
                }
                this.activity.amount.setText("");
                return;
            default:
                if (text.toString().isEmpty()) {
                    return;
                }
                int amount;
                try {
                    // Text too large for an int, such as "99999999999", fails to parse and is left
                    // unchanged.
                    amount = Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Caps the amount at DialogHelper.maxBidAmount: with a cap of 5000, typing 6000
                // rewrites the field to "5000". The rewrite runs this method again, and the equal
                // value passes.
                if (amount > DialogHelper.maxBidAmount) {
                    AllinOne allinOne = this.activity;
                    allinOne.amount.setText("" + DialogHelper.maxBidAmount);
                    return;
                }
                return;
        }
    }
}
