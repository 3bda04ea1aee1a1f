// Stand-in for material's DropdownMenuEndIconDelegate (package-private in the served 1.4.0): the exposed dropdown's
// watcher, popup backgrounds, focus and accessibility handling; names as the code uses them.
package app.textinput;

import android.graphics.drawable.Drawable;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class DropdownMenuDelegate extends IconDelegate {
    public final IconTextWatcher textWatcher = new IconTextWatcher(this);
    public Drawable outlinedPopupBackground;
    public Drawable filledPopupBackground;
    public final FocusChangeListener focusListener = new FocusChangeListener(1, this);
    public TextInputLayout.AccessibilityDelegate accessibilityDelegate;
    /** The popup was just dismissed by a touch on the field. */
    public boolean popupDirty;

    /** setEndIconChecked: the icon shows whether the popup is open. */
    public void setIconChecked(boolean checked) {
        if (endIconView != null) {
            // The checked state is set at once here, without the icon animation material runs.
            endIconView.setChecked(checked);
        }
    }

    /** Opens or closes the popup of the field. */
    void showHidePopup(AutoCompleteTextView editText) {
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
            setIconChecked(false);
        } else {
            editText.requestFocus();
            editText.showDropDown();
            setIconChecked(true);
        }
    }
}
