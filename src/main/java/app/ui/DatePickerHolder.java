package app.ui;

/**
 * Holds the one picker reference given at construction; it is never reassigned.
 */
public final class DatePickerHolder {
    public final com.google.android.material.datepicker.k_2 picker;

    public DatePickerHolder(com.google.android.material.datepicker.k_2 picker) {
        this.picker = picker;
    }
}
