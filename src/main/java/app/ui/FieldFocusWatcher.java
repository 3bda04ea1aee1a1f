/*
 * Watches text fields on the halfsangam screen and acts only in onTextChanged, where the mode set
 * at construction picks the rule. One mode clears the amount when it is just "0" or "-". The other
 * modes move focus once a field reaches a set length, and the three-digit modes do so only when
 * the text is in the screen's validNumbers collection.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.halfsangam;

public final class FieldFocusWatcher implements TextWatcher {
    /**
     * Selects the branch in onTextChanged: 0 is the amount guard, 1 and any value above 3 jump
     * after one character, and 2 and 3 run the three-digit checks.
     */
    public final int mode;
    public final halfsangam screen;

    public FieldFocusWatcher(halfsangam screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    private final void stubEditableA(Editable editable) {
    }

    private final void stubEditableB(Editable editable) {
    }

    private final void stubEditableC(Editable editable) {
    }

    private final void stubEditableD(Editable editable) {
    }

    private final void stubEditableE(Editable editable) {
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

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
            case 0:
                // Only the exact strings "0" and "-" are cleared, so "05" or "-5" stay. Clearing
                // fires this watcher again with empty text, which ends at this check.
                if (!text.toString().isEmpty()) {
                    if (text.toString().equals("0") || text.toString().equals("-")) {
                        screen.amountInput.setText("");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // After the first character, focus jumps to the second number field. A second
                // character doesn't trigger the jump again, because the length is then 2.
                if (text != null && !text.toString().isEmpty() && text.length() == 1) {
                    screen.secondNumberField.requestFocus();
                    return;
                }
                return;
            case 2:
                // A three-digit entry moves focus to the amount only if validNumbers contains it.
                // For example, "123" not in the collection keeps focus here.
                if (text != null && !text.toString().isEmpty() && text.length() == 3) {
                    halfsangam screen = this.screen;
                    if (screen.validNumbers.contains(text.toString())) {
                        screen.amountInput.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Same check as mode 2, but a valid three-digit entry sends focus to the second
                // number field instead.
                if (text != null && !text.toString().isEmpty() && text.length() == 3) {
                    halfsangam screen = this.screen;
                    if (screen.validNumbers.contains(text.toString())) {
                        screen.secondNumberField.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode other than 0 to 3 moves focus to the amount after a single character.
                if (text != null && !text.toString().isEmpty() && text.length() == 1) {
                    screen.amountInput.requestFocus();
                    return;
                }
                return;
        }
    }
}
