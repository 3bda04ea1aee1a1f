/*
 * Enforces an input rule on the SpDpTp amount field as the user types, with the rule picked by the
 * mode given at construction. Mode 0 blanks the field when its whole text is "0" or "-"; any other
 * mode lowers a parsed value above DialogHelper.maxBidAmount to that maximum. The before and after
 * callbacks do nothing in any mode.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.SpDpTp;

public final class AmountTextWatcher implements TextWatcher {

    public final SpDpTp screen;
    public final int mode;

    public AmountTextWatcher(SpDpTp screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    private final void afterZeroFilterChanged(Editable editable) {}

    private final void afterLimitFilterChanged(Editable editable) {}

    private final void beforeZeroFilterChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeLimitFilterChanged(int start, int count, int after, CharSequence text) {}

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            case 0: {
                // Clears a leading "0" or a lone "-".
                if (!text.toString().isEmpty() && (text.toString().equals("0") || text.toString().equals("-"))) {
                    // If this watcher sits on amountInput, setText calls it again; the new empty
                    // text fails the isEmpty test, so that second call does nothing.
                    screen.amountInput.setText("");
                    return;
                }
                return;
            }
            default:
                // Caps the entered amount at the configured maximum.
                try {
                    // If maxBidAmount were 5000, typing "5001" parses to 5001, which is over the
                    // cap, so the field becomes "5000"; the repeated call then parses 5000, which
                    // is not greater, and stops.
                    if (!text.toString().isEmpty() && Integer.parseInt(text.toString()) > DialogHelper.maxBidAmount) {
                        screen.amountInput.setText("" + DialogHelper.maxBidAmount);
                        return;
                    }
                } catch (NumberFormatException e) {
                    // Text that isn't an int, such as a lone "-" or a value past the int range, is
                    // left alone.
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (mode) {

        }
    }
}
