/*
 * Watches text on the crossing-jodi screen and rewrites screen.amountInput as it changes: mode 0
 * clears a lone "0" or "-", and any other mode caps the value at DialogHelper.maxBidAmount. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.CrossingJodi;

public final class JodiInputWatcher implements TextWatcher {
    public final int mode;
    public final CrossingJodi screen;

    public JodiInputWatcher(CrossingJodi activity, int mode) {
        this.mode = mode;
        this.screen = activity;
    }

    @Override
    public final void afterTextChanged(Editable  editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        CrossingJodi screen = this.screen;
        if (this.mode != 0) {
            // Caps the amount at the allowed maximum
            if (!text.toString().isEmpty()) {
                int limit = DialogHelper.maxBidAmount;
                int value;
                try {
                    value = Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    // Text that isn't an int, such as a lone "-", is left alone.
                    return;
                }
                // Setting the text fires this watcher again, but the new value equals the limit
                // rather than exceeding it, so the rewrite stops. For example, with a limit of
                // 10000, typing 12000 becomes 10000.
                if (value > limit) {
                    screen.amountInput.setText("" + limit);
                }
            }
        } else {
            // Clears a lone "0" or "-"
            if (!text.toString().isEmpty()
                    && text.toString().equals("0")
                    || text.toString().equals("-")) {
                // Writing "" re-enters this method with empty text, which matches neither case, so
                // it does not loop.
                screen.amountInput.setText("");
            }
        }
    }
}
