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
 * Wires a TextInputLayout's end icon according to type. 0 is ClearTextIconDelegate, 1 is
 * DropdownMenuDelegate, and anything else is PasswordToggleIconDelegate.
 */
public final class EndIconSetup {

    public final int type;
    public final IconDelegate t;

    public EndIconSetup(IconDelegate delegate, int type) {
        this.type = type;
        t=delegate;
    }

    public final void setUpEndIcon(TextInputLayout textInputLayout) {
        switch (type){
            case 0:
                EditText editText = textInputLayout.getEditText();
                ClearTextIconDelegate delegate1 = (ClearTextIconDelegate) t;
                textInputLayout.setEndIconVisible(ClearTextIconDelegate.shouldShowIcon(delegate1));
                textInputLayout.setEndIconCheckable(false);
                FocusChangeListener focusChangeListener = delegate1.focusListener;
                editText.setOnFocusChangeListener(focusChangeListener);
                delegate1.endIconView.setOnFocusChangeListener(focusChangeListener);
                InputTextWatcher inputTextWatcher = delegate1.textWatcher;
                // Removing before adding keeps a repeated setup from registering the watcher
                // twice.
                editText.removeTextChangedListener(inputTextWatcher);
                editText.addTextChangedListener(inputTextWatcher);
                break;
            case 1:
                EditText editText1 = textInputLayout.getEditText();
                // The dropdown case needs an AutoCompleteTextView and fails fast with anything
                // else.
                if (!(editText1 instanceof AutoCompleteTextView)) {
                    throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                AutoCompleteTextView editText2 = (AutoCompleteTextView) editText1;
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) t;
                final IconTextWatcher dropdownTextWatcher = delegate.textWatcher;
                textfield.TextInputLayout textInputLayout1 = (textfield.TextInputLayout) delegate.textInputLayout;
                int boxBackgroundMode = textInputLayout1.getBoxBackgroundMode();
                // Mode 2 takes the outlined popup background and mode 1 the filled one. Other
                // modes leave the dropdown background as it was.
                if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                    editText2.setDropDownBackgroundDrawable(delegate.outlinedPopupBackground);
                } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                    editText2.setDropDownBackgroundDrawable(delegate.filledPopupBackground);
                }
                // A null key listener means the field is not typeable. Only then does it get a
                // pressed-state ripple background.
                if (editText2.getKeyListener() == null) {
                    int boxBackgroundMode2 = textInputLayout1.getBoxBackgroundMode();
                    BoxDrawable boxBackground = textInputLayout1.getBoxBackground();
                    int highlightColor = MaterialColors.getColor(editText2, R.attr.colorControlHighlight);
                    int[][] states = {new int[]{android.R.attr.state_pressed}, new int[0]};
                    if (boxBackgroundMode2 == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                        int surfaceColor = MaterialColors.getColor(editText2, R.attr.colorSurface);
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
                        editText2.setBackground(new LayerDrawable(new Drawable[]{rippleDrawable, boxBackground}));
                    } else if (boxBackgroundMode2 == TextInputLayout.BOX_BACKGROUND_FILLED) {
                        int boxBackgroundColor = textInputLayout1.getBoxBackgroundColor();
                        // In filled mode, the box background serves as both the ripple content and
                        // its mask.
                        RippleDrawable rippleDrawable2 = new RippleDrawable(new ColorStateList(states, new int[]{MaterialColors.layer(highlightColor, boxBackgroundColor, 0.1f), boxBackgroundColor}), boxBackground, boxBackground);
                        editText2.setBackground(rippleDrawable2);
                    }
                }
                editText2.setOnTouchListener(new DropdownTouchListener(delegate, editText2));
                editText2.setOnFocusChangeListener(delegate.focusListener);
                editText2.setOnDismissListener(new DropdownDismissListener(delegate));
                // A threshold of 0 lets the dropdown open with empty text.
                editText2.setThreshold(0);
                editText2.removeTextChangedListener(dropdownTextWatcher);
                editText2.addTextChangedListener(dropdownTextWatcher);
                textInputLayout.setEndIconCheckable(true);
                textInputLayout.setErrorIconDrawable((Drawable) null);
                if (editText2.getKeyListener() == null) {
                    View view = delegate.endIconView;
                    // For a non-typeable field, the end icon is hidden from accessibility
                    // services.
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                textInputLayout.setTextInputAccessibilityDelegate(delegate.accessibilityDelegate);
                textInputLayout.setEndIconVisible(true);
                break;
            default:
                EditText editText3 = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                boolean d2 = PasswordToggleIconDelegate.isPasswordHidden((PasswordToggleIconDelegate) t);
                ((PasswordToggleIconDelegate) t).endIconView.setChecked(!d2);
                final IconTextWatcher dropdownTextWatcher2 = ((PasswordToggleIconDelegate) t).textWatcher;
                editText3.removeTextChangedListener(dropdownTextWatcher2);
                editText3.addTextChangedListener(dropdownTextWatcher2);
        }
    }

}
