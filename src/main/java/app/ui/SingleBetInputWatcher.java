/*
 * Watches fields on the single_bet screen, with the mode picking the rule. In modes 1 to 3, when
 * the number field's text reaches exactly 1, 2 or 3 characters, focus moves from the number input
 * to the amount input. Mode 0 clears the amount when it is "0" or "-", and modes above 3 cap the
 * amount at DialogHelper.maxBidAmount. Mode 0 and modes above 3 act in onTextChanged, while modes
 * 1 to 3 act in afterTextChanged, so each watcher instance does one job.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.single_bet;

public final class SingleBetInputWatcher implements TextWatcher {
    /**
     * 0 is the amount guard, 1 to 3 are the digit-count jumps for the number field, and any other
     * value is the amount cap.
     */
    public final int mode;
    public final single_bet screen;

    public SingleBetInputWatcher(single_bet betActivity, int mode) {
        this.mode = mode;
        this.screen = betActivity;
    }

    private final void stubEditableA(Editable editable) {
    }

    private final void stubEditableB(Editable editable) {
    }

    private final void stubTextA(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextB(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextC(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextD(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextE(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextF(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextG(int start, int before, int count, CharSequence text) {
    }

    private final void stubTextH(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 and modes above 3 do nothing after a change.
        switch (mode) {
            case 0:
                return;
            case 1:
                // Mode 1 jumps only at exactly one character, so pasting two characters at once
                // skips the jump.
                if (editable != null && editable.toString().length() > 0) {
                    int length = editable.toString().length();
                    single_bet betActivity = this.screen;
                    if (length == 1) {
                        betActivity.numberInput.clearFocus();
                        betActivity.amountInput.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (editable != null && editable.toString().length() > 0) {
                    int length = editable.toString().length();
                    single_bet betActivity = this.screen;
                    // Mode 2 jumps at two characters, and a change that lands on 1 or 3 characters
                    // does nothing.
                    if (length == 2) {
                        betActivity.numberInput.clearFocus();
                        betActivity.amountInput.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (editable != null && editable.toString().length() > 0) {
                    int length = editable.toString().length();
                    single_bet betActivity = this.screen;
                    // Mode 3 waits for the third character: typing "1", then "12", then "123"
                    // moves focus only on the last step.
                    if (length == 3) {
                        betActivity.numberInput.clearFocus();
                        betActivity.amountInput.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            case 0:
                // Because a lone "0" is wiped as soon as it is typed, an amount can't start with a
                // zero. The setText fires this watcher again with empty text, which ends at this
                // check.
                if (!text.toString().isEmpty()) {
                    if (text.toString().equals("0") || text.toString().equals("-")) {
                        screen.amountInput.setText("");
                        return;
                    }
                    return;
                }
                return;
            // Modes 1 to 3 do their work in afterTextChanged instead.
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                // Any amount above DialogHelper.maxBidAmount is replaced by that value. With a
                // cap of 10000, typing 12000 resets the field to "10000". The setText fires this
                // watcher again, but a value equal to the cap passes unchanged, so it stops there.
                if (!text.toString().isEmpty()) {
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        // Text that isn't an int, such as a lone "-" or a value past the int
                        // range, is left alone.
                        return;
                    }
                    // The cap is read on every change, so a new value in DialogHelper.maxBidAmount
                    // applies from the next edit.
                    int maxBet = DialogHelper.maxBidAmount;
                    if (parseInt > maxBet) {
                        single_bet betActivity = screen;
                        betActivity.amountInput.setText("" + maxBet);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
