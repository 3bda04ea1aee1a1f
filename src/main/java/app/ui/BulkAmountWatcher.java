package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.main_bulk;

/**
 * Watcher for main_bulk's amount input. Only onTextChanged acts.
 */
public final class BulkAmountWatcher implements TextWatcher {
    public final int index;
    public final main_bulk screen;

    public BulkAmountWatcher(main_bulk screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        switch (index) {
            default: {
            } break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (index) {
            default: {
            } break;
        }
    }

    @Override

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (index) {
            case 0: {
                // Index 0 empties amountField when the text is exactly "0" or "-". Typing "0"
                // first is cleared, while "10" stays.
                if (text.toString().isEmpty()) {

                } else if (text.toString().equals("0")) {
                    screen.amountField.setText("");
                } else if (text.toString().equals("-")) {
                    screen.amountField.setText("");
                }
            } break;
            default: {
                // Clamp the entered amount to the configured upper limit
                if (text.toString().isEmpty()) {

                } else {
                    // Values above DialogHelper.maxBidAmount are replaced by that limit. For
                    // example, a limit of 10000 turns 25000 into "10000".
                    int enteredValue;
                    try {
                        enteredValue = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        // Text that isn't an int, such as a lone "-" or a value past the int
                        // range, is left alone.
                        return;
                    }
                    int limit = DialogHelper.maxBidAmount;
                    if (enteredValue > limit) {
                        String cappedText = "" + limit;
                        // If this watcher is on amountField, the rewrite fires it again, but the
                        // limit is not above itself, so there is no loop.
                        screen.amountField.setText(cappedText);
                    }
                }
            }
        }
    }
}
