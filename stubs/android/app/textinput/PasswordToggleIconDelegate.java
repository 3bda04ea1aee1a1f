// Stand-in for material's PasswordToggleEndIconDelegate (package-private in the served 1.4.0): the toggle shows
// whether the password is hidden; names as the code uses them.
package app.textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleIconDelegate extends IconDelegate {
    public final IconTextWatcher textWatcher = new IconTextWatcher(this);

    /** hasPasswordTransformation: the field hides its text. */
    public static boolean isPasswordHidden(PasswordToggleIconDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
