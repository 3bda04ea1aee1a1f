/*
 * Keeps a TextFlag in step with a checkbox by writing the new checked state into its enabled field
 * on every change.
 */
package app.ui;

import android.widget.CompoundButton;

/**
 * Copies a checkbox state into the row's TextFlag; the int constructor argument is not used.
 */
public final class CheckItemToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kept but not read by this listener.
     */
    public final CheckItemListAdapter owner;
    public final TextFlag state;
    public CheckItemToggleListener(CheckItemListAdapter owner, TextFlag state,int unused) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written on every toggle, so the flag always matches the box.
        this.state.enabled = isChecked;
    }
}
