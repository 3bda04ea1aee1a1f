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
                ClearTextIconDelegate passwordToggleDelegate = (ClearTextIconDelegate) target;
                passwordToggleDelegate.animateIcon(ClearTextIconDelegate.shouldShowIcon(passwordToggleDelegate));
                return;
            case 1:
                DropdownMenuDelegate dropdownMenuDelegate = (DropdownMenuDelegate) target;
                dropdownMenuDelegate.textInputLayout.setEndIconActivated(focused);
                // Losing focus unchecks the icon and resets popupDirty.
                if (!focused) {
                    dropdownMenuDelegate.setIconChecked(false);
                    dropdownMenuDelegate.popupDirty = false;
                }
                return;
            default:
                SearchView view = (SearchView)target;
                // Forwards to the SearchView's own listener when one is set, passing the
                // SearchView rather than the focused child.
                View.OnFocusChangeListener listener = view.queryTextFocusListener;
                if (listener != null) {
                    listener.onFocusChange(view, focused);
                }
                return;
        }
    }
}
