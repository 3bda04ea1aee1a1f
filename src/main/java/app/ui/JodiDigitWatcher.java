package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.digit_based_jodi;

/**
 * Text watcher for the digit-based jodi inputs. Only onTextChanged acts, and the index selects
 * which rule applies.
 */
public final class JodiDigitWatcher implements TextWatcher {
    public final int index;
    public final digit_based_jodi screen;

    public JodiDigitWatcher(digit_based_jodi screen, int index) {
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
            // Index 0 clears amountField when the watched text is exactly "0" or "-". Text such as
            // "05" or "00" passes unchanged.
            case 0: {
                if (text.toString().isEmpty()) {

                } else if (text.toString().equals("0")) {
                    screen.amountField.setText("");
                } else if (text.toString().equals("-")) {
                    screen.amountField.setText("");
                }
            } break;
            case 1: {
                // Indexes 1 and 2 move focus once exactly one character is present. A paste of two
                // or more characters does not move it.
                if (text == null || text.toString().isEmpty()) {

                } else if (text.length() == 1) {
                    screen.secondDigitField.requestFocus();
                }
            } break;
            case 2: {
                if (text == null || text.toString().isEmpty()) {

                } else if (text.length() == 1) {
                    screen.amountField.requestFocus();
                }
            } break;
            default: {
                // Clamp the entered value to the configured upper limit
                if (text.toString().isEmpty()) {

                } else {
                    // Text like "-" or a value beyond the int range is left alone.
                    int enteredValue;
                    try {
                        enteredValue = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    int limit = DialogHelper.maxBidAmount;
                    if (enteredValue > limit) {
                        String cappedText = "" + limit;
                        // For example, with a limit of 5000, typing 7000 rewrites the value to
                        // "5000". If this watcher is on amountField, the rewrite fires it again, but
                        // 5000 is not above the limit, so it stops.
                        screen.amountField.setText(cappedText);
                    }
                }
            }
        }
    }
}
