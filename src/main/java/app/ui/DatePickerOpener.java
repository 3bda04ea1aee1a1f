/*
 * Opens a stored date picker dialog whenever the view it is attached to is clicked, keeping the
 * dialog and an integer mode fixed at construction.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;

public final class DatePickerOpener implements View.OnClickListener {
    public final int mode;
    public final DatePickerDialog dialog;

    public DatePickerOpener(DatePickerDialog datePickerDialog, int mode) {
        this.mode = mode;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View v) {
        // Both branches show the same dialog, so every mode value, including unexpected ones,
        // opens the picker.
        switch (mode) {
            case 0:
                dialog.show();
                return;
            default:
                dialog.show();
                return;
        }
    }
}
