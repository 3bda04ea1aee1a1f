// Stand-in for material's ClearTextEndIconDelegate (package-private in the served 1.4.0) as the text field's watcher
// uses it; names as the code uses them.
package app.textinput;

import android.widget.EditText;

public class ClearTextIconDelegate extends IconDelegate {
    /** Shows the icon while the field has focus. */
    public final FocusChangeListener focusListener = new FocusChangeListener(0, this);
    /** Shows the icon while the field has text. */
    public final InputTextWatcher textWatcher = new InputTextWatcher(0, this);

    /** animateIcon(show): shows or hides the clear icon. */
    public void animateIcon(boolean show) {
        // Visibility changes at once here, without the fade and scale animation material plays.
        textInputLayout.setEndIconVisible(show);
    }

    /** shouldBeVisible(): the field has focus and text. */
    public static boolean shouldShowIcon(ClearTextIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }
}
