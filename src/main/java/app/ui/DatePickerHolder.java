/*
 * Holds a single ClosedMarketOrSubmitClickListener, set once when the holder is built.
 */
package app.ui;

public final class DatePickerHolder {
    public final app.handlers.ClosedMarketOrSubmitClickListener picker;

    public DatePickerHolder(app.handlers.ClosedMarketOrSubmitClickListener picker) {
        this.picker = picker;
    }
}
