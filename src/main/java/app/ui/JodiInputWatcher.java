package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.CrossingJodi;

public final class JodiInputWatcher implements TextWatcher {
    public final int mode;
    public final CrossingJodi jodiInput;

    public JodiInputWatcher(CrossingJodi activity, int mode) {
        this.mode = mode;
        this.jodiInput = activity;
    }

    @Override
    public final void afterTextChanged(Editable  editable) {
        int currentMode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int currentMode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CrossingJodi jodiInput = this.jodiInput;
        if (this.mode != 0) {
            // Caps the amount at the allowed maximum
            if (!charSequence.toString().isEmpty()) {
                int i = DialogHelper.maxBidAmount;
                int val;
                try {
                    val = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException e) {
                    // Text that isn't an int, such as a lone "-", is left alone.
                    return;
                }
                if (val > i) {
                    jodiInput.amountInput.setText("" + i);
                }
            }
        } else {
            // Clears a lone "0" or "-"
            if (!charSequence.toString().isEmpty()
                    && charSequence.toString().equals("0")
                    || charSequence.toString().equals("-")) {
                jodiInput.amountInput.setText("");
            }
        }
    }
}
