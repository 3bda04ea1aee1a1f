package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.group_jodi;

/**
 * mode picks the rule applied in onTextChanged. The before and after callbacks do nothing.
 */
public final class DigitInputWatcher implements TextWatcher {
    public final group_jodi screen;
    public final int mode;

    public DigitInputWatcher(group_jodi screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void afterTextChanged(Editable e) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Modes 0 and 1 move focus to the amount field once two characters are typed, and mode 2
        // once three are. Any other length leaves focus where it is.
        switch (this.mode) {
            case 0:
                if (s != null && !s.toString().isEmpty() && s.length() == 2) {
                    this.screen.amountInput.requestFocus();
                }
                return;
            case 1:
                if (s != null && !s.toString().isEmpty() && s.length() == 2) {
                    this.screen.amountInput.requestFocus();
                }
                return;
            case 2:
                if (s != null && !s.toString().isEmpty() && s.length() == 3) {
                    this.screen.amountInput.requestFocus();
                }
                return;
            // Blanks the amount field when it holds just "0" or "-", so an amount cannot start
            // with either. The setText("") re-enters this watcher, which then sees empty text and
            // stops.
            case 3:
                if (!s.toString().isEmpty()) {
                    if (s.toString().equals("0") || s.toString().equals("-")) {
                        this.screen.amountInput.setText("");
                    }
                }
                return;
            default:
                // Caps the amount at DialogHelper.maxBidAmount by rewriting the field. The
                // rewrite calls this watcher again with a value equal to the cap, so it does not
                // loop.
                try {
                    if (!s.toString().isEmpty() && Integer.parseInt(s.toString()) > DialogHelper.maxBidAmount) {
                        int limit = DialogHelper.maxBidAmount;
                        this.screen.amountInput.setText("" + limit);
                    }
                } catch (NumberFormatException e) {
                    // Text that isn't an int, such as a lone "-" or a value past the int range, is
                    // left alone.
                }
                return;
        }
    }
}
