// Stand-in for the text watcher of material's end-icon delegates (package-private in the served 1.4.0): after each
// change it keeps the end icon in step with the field.
package app.textinput;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

public class IconTextWatcher extends TextWatcherAdapter {
    private final IconDelegate delegate;

    public IconTextWatcher(IconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (delegate instanceof PasswordToggleIconDelegate && delegate.endIconView != null) {
            delegate.endIconView.setChecked(!PasswordToggleIconDelegate.isPasswordHidden((PasswordToggleIconDelegate) delegate));
        }
    }
}
