// Stand-in for material's EndIconDelegate (package-private in the served 1.4.0): the text field and its end icon.
package app.textinput;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IconDelegate {
    /** The text field the end icon belongs to. */
    public TextInputLayout textInputLayout;
    /** The end icon. */
    public CheckableImageButton endIconView;
}
