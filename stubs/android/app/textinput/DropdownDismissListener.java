// Stand-in for the dismiss listener of material's DropdownMenuEndIconDelegate (private in the served 1.4.0): a
// closed popup unchecks the icon.
package app.textinput;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    private final DropdownMenuDelegate delegate;

    public DropdownDismissListener(DropdownMenuDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDismiss() {
        delegate.popupDirty = true;
        delegate.setIconChecked(false);
    }
}
