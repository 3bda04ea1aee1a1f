package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;


import newps.classic.R;

import shape.BoxDrawable;

/**
 * Wires a TextInputLayout's end icon according to type. 0 is PasswordToggleDelegate, 1 is
 * DropdownMenuDelegate, and anything else is CheckableIconDelegate.
 */
public final class EndIconSetup {

    public final int type;
    public final IconDelegate delegate;

    public EndIconSetup(IconDelegate iconDelegate, int type) {
        this.type = type;
        delegate=iconDelegate;
    }

    public final void setUpEndIcon(TextInputLayout textInputLayout) {
        switch (type){
            case 0:
                EditText editText = textInputLayout.getEditText();
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) delegate;
                textInputLayout.setEndIconVisible(PasswordToggleDelegate.shouldShowIcon(passwordDelegate));
                textInputLayout.setEndIconCheckable(false);
                FocusChangeListener focusChangeListener = passwordDelegate.focusListener;
                editText.setOnFocusChangeListener(focusChangeListener);
                passwordDelegate.endIconView.setOnFocusChangeListener(focusChangeListener);
                InputTextWatcher inputTextWatcher = passwordDelegate.textWatcher;
                // Removing before adding keeps a repeated setup from registering the watcher
                // twice.
                editText.removeTextChangedListener(inputTextWatcher);
                editText.addTextChangedListener(inputTextWatcher);
                break;
            case 1:
                EditText dropdownEditText = textInputLayout.getEditText();
                // The dropdown case needs an AutoCompleteTextView and fails fast with anything
                // else.
                if (!(dropdownEditText instanceof AutoCompleteTextView)) {
                    throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                AutoCompleteTextView dropdownText = (AutoCompleteTextView) dropdownEditText;
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) delegate;
                final DropdownTextWatcher dropdownTextWatcher = dropdownDelegate.textWatcher;
                textfield.TextInputLayout dropdownLayout = (textfield.TextInputLayout) dropdownDelegate.textInputLayout;
                int boxBackgroundMode = dropdownLayout.getBoxBackgroundMode();
                // Mode 2 takes the outlined popup background and mode 1 the filled one. Other
                // modes leave the dropdown background as it was.
                if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                    dropdownText.setDropDownBackgroundDrawable(dropdownDelegate.outlinedPopupBackground);
                } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                    dropdownText.setDropDownBackgroundDrawable(dropdownDelegate.filledPopupBackground);
                }
                // A null key listener means the field is not typeable. Only then does it get a
                // pressed-state ripple background.
                if (dropdownText.getKeyListener() == null) {
                    int boxBackgroundMode2 = dropdownLayout.getBoxBackgroundMode();
                    BoxDrawable boxBackground = dropdownLayout.getBoxBackground();
                    int highlightColor = MaterialColors.getColor(dropdownText, R.attr.colorControlHighlight);
                    int[][] states = {new int[]{android.R.attr.state_pressed}, new int[0]};
                    if (boxBackgroundMode2 == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                        int surfaceColor = MaterialColors.getColor(dropdownText, R.attr.colorSurface);
                        BoxDrawable pressedBackground = new BoxDrawable(boxBackground.state.shapeModel);
                        // The pressed colour blends the highlight into the surface colour at 0.1.
                        int pressedColor = MaterialColors.layer(highlightColor, surfaceColor, 0.1f);
                        pressedBackground.setFillColor(new ColorStateList(states, new int[]{pressedColor, 0}));
                        pressedBackground.setTint(surfaceColor);
                        ColorStateList colorStateList = new ColorStateList(states, new int[]{pressedColor, surfaceColor});
                        BoxDrawable rippleMask = new BoxDrawable(boxBackground.state.shapeModel);
                        // The opaque mask copy keeps the ripple inside the box shape.
                        rippleMask.setTint(-1);
                        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, pressedBackground, rippleMask);
                        dropdownText.setBackground(new LayerDrawable(new Drawable[]{rippleDrawable, boxBackground}));
                    } else if (boxBackgroundMode2 == TextInputLayout.BOX_BACKGROUND_FILLED) {
                        int boxBackgroundColor = dropdownLayout.getBoxBackgroundColor();
                        // In filled mode, the box background serves as both the ripple content and
                        // its mask.
                        RippleDrawable rippleDrawable2 = new RippleDrawable(new ColorStateList(states, new int[]{MaterialColors.layer(highlightColor, boxBackgroundColor, 0.1f), boxBackgroundColor}), boxBackground, boxBackground);
                        dropdownText.setBackground(rippleDrawable2);
                    }
                }
                dropdownText.setOnTouchListener(new DropdownTouchListener(dropdownDelegate, dropdownText));
                dropdownText.setOnFocusChangeListener(dropdownDelegate.focusListener);
                dropdownText.setOnDismissListener(new DropdownDismissListener(dropdownDelegate));
                // A threshold of 0 lets the dropdown open with empty text.
                dropdownText.setThreshold(0);
                dropdownText.removeTextChangedListener(dropdownTextWatcher);
                dropdownText.addTextChangedListener(dropdownTextWatcher);
                textInputLayout.setEndIconCheckable(true);
                textInputLayout.setErrorIconDrawable((Drawable) null);
                if (dropdownText.getKeyListener() == null) {
                    View view = dropdownDelegate.endIconView;
                    // For a non-typeable field, the end icon is hidden from accessibility
                    // services.
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                textInputLayout.setTextInputAccessibilityDelegate(dropdownDelegate.accessibilityDelegate);
                textInputLayout.setEndIconVisible(true);
                break;
            default:
                EditText iconEditText = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                boolean passwordHidden = CheckableIconDelegate.isPasswordHidden((CheckableIconDelegate) delegate);
                ((CheckableIconDelegate) delegate).endIconView.setChecked(!passwordHidden);
                final DropdownTextWatcher iconTextWatcher = ((CheckableIconDelegate) delegate).textWatcher;
                iconEditText.removeTextChangedListener(iconTextWatcher);
                iconEditText.addTextChangedListener(iconTextWatcher);
        }
    }

}
