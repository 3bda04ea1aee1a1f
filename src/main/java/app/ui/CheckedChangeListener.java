package app.ui;

import android.widget.CompoundButton;

/**
 * Copies a checkbox state into the row's TextFlag; the int constructor argument is not used.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckItemListAdapter owner;
    public final TextFlag state;
    public CheckedChangeListener(CheckItemListAdapter owner2, TextFlag state2,int i) {
        this.owner = owner2;
        this.state = state2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written on every toggle, so the flag always matches the box.
        this.state.enabled = isChecked;
    }
}
