package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.single_panna_bulk;

/**
 * Watches the amount field of single_panna_bulk: mode 0 clears a lone "0" or "-",
 * other modes cap the typed amount at the maximum bid.
 */
public final class BetAmountWatcher implements TextWatcher {

    /**
     * Picks the behaviour: 0 clears a lone "0" or "-", and any other value caps the amount at
     * DialogHelper.maxBidAmount.
     */
    public final int mode;
    public final single_panna_bulk target;

    public BetAmountWatcher(single_panna_bulk target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0: onBeforeEdit(start, count, after, s); break;
            default: onBeforeLimitEdit(start, count, after, s); break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: onEditChanged(s); break;
            default: onLimitChanged(s); break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0: onAfterEdit(s); break;
            default: onAfterLimitEdit(s); break;
        }
    }

    /** mode 0: no-op. */
    private final void onBeforeEdit(int start, int count, int after, CharSequence sequence) { }

    /** Other modes: no-op. */
    private final void onBeforeLimitEdit(int start, int count, int after, CharSequence sequence) { }

    /** mode 0: no-op. */
    private final void onAfterEdit(Editable editable) { }

    /** Other modes: no-op. */
    private final void onAfterLimitEdit(Editable editable) { }

    /** Clears the amount field when the typed text is a lone "0" or "-". */
    private void onEditChanged(CharSequence s) {
        // This runs on every keystroke, so a leading "0" or "-" is removed as soon as it is typed.
        // Text such as "05" arriving in one change is not matched.
        if (!s.toString().isEmpty()
                && (s.toString().equals("0") || s.toString().equals("-"))) {
            target.amountInput.setText("");
        }
    }

    /** Caps the amount field at the maximum bid. */
    private void onLimitChanged(CharSequence s) {
        if (!s.toString().isEmpty()) {
            // Text like "-" or a value outside the int range is left alone.
            int typed;
            try {
                typed = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            int allowed = DialogHelper.maxBidAmount;
            if (typed > allowed) {
                // Setting the text fires onTextChanged again with the capped value. That value is
                // not above the limit, so the second pass changes nothing and the loop stops.
                target.amountInput.setText("" + allowed);
            }
        }
    }
}
