/*
 * Steers input across the fullsangam screen's fields as the user types. Kinds 0 and 1 watch the
 * open and close panna fields and move focus forward once a three-character entry matches
 * pannaList. Any other kind clears the amount field when it holds only "0" or "-".
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.fullsangam;

public final class NumberInputWatcher implements TextWatcher {
    public final int kind;
    public final fullsangam activity;

    public NumberInputWatcher(fullsangam activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void checkSequence2(int offset, int before, int after, CharSequence text) {
    }

    private final void checkSequence3(int offset, int before, int after, CharSequence text) {
    }

    private final void checkSequence(int offset, int before, int after, CharSequence text) {
    }

    private final void checkEditable2(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    private final void checkEditable(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    private final void checkEditableLength(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Focus moves only at exactly three characters, so partial entries and longer
                // pasted text leave focus where it is. A three-character entry missing from
                // pannaList also keeps focus.
                if (text == null || text.toString().isEmpty() || text.length() != 3) {
                    return;
                }
                fullsangam openPannaScreen = this.activity;
                if (openPannaScreen.pannaList.contains(text.toString())) {
                    openPannaScreen.closePanna.requestFocus();
                    return;
                }
                return;
            case 1:
                if (text == null || text.toString().isEmpty() || text.length() != 3) {
                    return;
                }
                fullsangam closePannaScreen = this.activity;
                // From the close panna field, focus goes to amount, completing the open, close,
                // amount order.
                if (closePannaScreen.pannaList.contains(text.toString())) {
                    closePannaScreen.amount.requestFocus();
                    return;
                }
                return;
            default:
                // Clearing to "" calls this method again with empty text, which returns before
                // touching the field.
                if (text.toString().isEmpty() || !(text.toString().equals("0") || text.toString().equals("-"))) {
                    return;
                }
                this.activity.amount.setText("");
                return;
        }
    }
}
