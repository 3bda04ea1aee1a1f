/*
 * Watches text fields on the FamilySangam screen, with the type chosen at construction deciding
 * the reaction. Types 0 and 1 move focus forward once a field holds a three-character entry found
 * in validNumbers, to numberField and amountField respectively. Any other type clears an amount
 * that is only "0" or "-". Only onTextChanged acts on the text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.FamilySangam;

public final class SangamTextWatcher implements TextWatcher {
    public final FamilySangam activity;
    public final int type;

    public SangamTextWatcher(FamilySangam familySangam, int type) {
        this.type = type;
        this.activity = familySangam;
    }

    private void afterChangedStub(Editable editable) {
    }

    private void afterChangedStubAlt(Editable editable) {
    }

    private void afterChangedStubExtra(Editable editable) {
    }

    private void beforeChangedStub(int start, int before, int count, CharSequence charSequence) {
    }

    private void beforeChangedStubAlt(int start, int before, int count, CharSequence charSequence) {
    }

    private void changedStub(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int type = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
            case 0: {
                // A complete valid three-digit number moves focus on
                if (charSequence == null || charSequence.toString().isEmpty() || charSequence.length() != 3) {
                    return;
                }
                FamilySangam familySangam = this.activity;
                // A three-character entry that is not in validNumbers leaves focus where it is.
                if (familySangam.validNumbers.contains(charSequence.toString())) {
                    familySangam.numberField.requestFocus();
                    return;
                }
                return;
            }
            case 1: {
                if (charSequence == null || charSequence.toString().isEmpty() || charSequence.length() != 3) {
                    return;
                }
                FamilySangam familySangam = this.activity;
                if (familySangam.validNumbers.contains(charSequence.toString())) {
                    familySangam.amountField.requestFocus();
                    return;
                }
                return;
            }
            default:
                // Reject an amount starting with "0" or "-"
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    this.activity.amountField.setText("");
                }
                return;
        }
    }
}
