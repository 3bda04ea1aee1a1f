// Stand-in for the text watcher of material's end-icon delegates (package-private in the served 1.4.0): after each
// change it keeps the end icon in step with the field.
package app.textinput;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

public class DropdownTextWatcher extends TextWatcherAdapter {
    private final IconDelegate delegate;

    public DropdownTextWatcher(IconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (delegate instanceof CheckableIconDelegate && delegate.endIconView != null) {
            delegate.endIconView.setChecked(!CheckableIconDelegate.isPasswordHidden((CheckableIconDelegate) delegate));
        }
    }
}
