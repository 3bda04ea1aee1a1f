/*
 * Routes focus changes to one of three targets picked by mode. For the clear-text delegate it
 * re-animates the icon from shouldShowIcon. For the dropdown delegate it activates the end icon
 * while focused and, on focus loss, unchecks the icon and clears popupDirty. For the search view
 * it forwards the event to queryTextFocusListener if one is set.
 */
package app.textinput;

import android.view.View;

import widget.SearchView;

/**
 * Shared focus listener; mode picks the target's class. 0 is ClearTextIconDelegate, 1 is
 * DropdownMenuDelegate, and anything else is SearchView.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final Object target;
    public final int mode;

    public FocusChangeListener(int mode, Object target) {
        this.target =target;
        this.mode=mode;
    }

    @Override
    public final void onFocusChange(View editText, final boolean focused) {
        switch (mode) {
            case 0:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) target;
                // The focused flag is ignored here; shouldShowIcon alone decides the target state.
                clearTextDelegate.animateIcon(ClearTextIconDelegate.shouldShowIcon(clearTextDelegate));
                return;
            case 1:
                DropdownMenuDelegate dropdownMenuDelegate = (DropdownMenuDelegate) target;
                dropdownMenuDelegate.textInputLayout.setEndIconActivated(focused);
                if (!focused) {
                    dropdownMenuDelegate.setIconChecked(false);
                    dropdownMenuDelegate.popupDirty = false;
                }
                return;
            default:
                SearchView searchView = (SearchView)target;
                View.OnFocusChangeListener listener = searchView.queryTextFocusListener;
                if (listener != null) {
                    // The forwarded event names the SearchView as its view, not the field whose
                    // focus changed.
                    listener.onFocusChange(searchView, focused);
                }
                return;
        }
    }
}
