/*
 * Configures a TextInputLayout's end icon by casting the held IconDelegate to the class that type
 * selects, then attaching that delegate's prebuilt listeners and drawables to the layout and its
 * EditText. The clear-text branch syncs visibility with shouldShowIcon and shares one focus
 * listener between the field and the icon view. The dropdown branch requires an
 * AutoCompleteTextView, picks popup and ripple backgrounds from the box background mode, and
 * installs touch, focus, dismiss, text and accessibility handlers. The password branch checks the
 * icon whenever the password is not hidden. iconDelegate must be an instance of the class for
 * type, or the cast throws ClassCastException.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.Color;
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

    /**
     * Chooses the branch of setUpEndIcon. It must agree with the runtime class of iconDelegate,
     * since each branch casts without checking.
     */
    public final int type;
    public final IconDelegate iconDelegate;

    public EndIconSetup(IconDelegate delegate, int type) {
        this.type = type;
        iconDelegate=delegate;
    }

    /**
     * The layout must already hold its EditText. The clear-text and password branches dereference
     * getEditText() directly; the dropdown branch throws its RuntimeException for a null field as
     * well, because null fails instanceof.
     */
    public final void setUpEndIcon(TextInputLayout textInputLayout) {
        switch (type){
            case 0:
                EditText editText = textInputLayout.getEditText();
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) iconDelegate;
                // Sets the starting visibility from the current state, since the focus listener
                // and watcher attached below only react to later changes.
                textInputLayout.setEndIconVisible(ClearTextIconDelegate.shouldShowIcon(clearTextDelegate));
                textInputLayout.setEndIconCheckable(false);
                FocusChangeListener focusChangeListener = clearTextDelegate.focusListener;
                // The same listener goes on both the field and the icon view, so focus moving from
                // one to the other re-evaluates whether the icon shows.
                editText.setOnFocusChangeListener(focusChangeListener);
                clearTextDelegate.endIconView.setOnFocusChangeListener(focusChangeListener);
                InputTextWatcher inputTextWatcher = clearTextDelegate.textWatcher;
                // Removing before adding keeps a single registration of this watcher when
                // setUpEndIcon runs again on the same field, so afterTextChanged is not delivered
                // twice.
                editText.removeTextChangedListener(inputTextWatcher);
                editText.addTextChangedListener(inputTextWatcher);
                break;
            case 1:
                EditText dropdownEditText = textInputLayout.getEditText();
                if (!(dropdownEditText instanceof AutoCompleteTextView)) {
                    throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) dropdownEditText;
                DropdownMenuDelegate delegate = (DropdownMenuDelegate) iconDelegate;
                final IconTextWatcher dropdownTextWatcher = delegate.textWatcher;
                // Reads box mode and box background through the delegate's own layout, which must
                // be the app's textfield.TextInputLayout subclass for getBoxBackground; the
                // parameter layout is only used for icon and accessibility settings.
                textfield.TextInputLayout dropdownLayout = (textfield.TextInputLayout) delegate.textInputLayout;
                int boxBackgroundMode = dropdownLayout.getBoxBackgroundMode();
                // The popup background follows the box style; any other mode leaves the dropdown
                // background unchanged.
                if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                    autoCompleteText.setDropDownBackgroundDrawable(delegate.outlinedPopupBackground);
                } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                    autoCompleteText.setDropDownBackgroundDrawable(delegate.filledPopupBackground);
                }
                // A null key listener means the field can't be typed into, so it gets a
                // pressed-state ripple background.
                if (autoCompleteText.getKeyListener() == null) {
                    int rippleBoxMode = dropdownLayout.getBoxBackgroundMode();
                    BoxDrawable boxBackground = dropdownLayout.getBoxBackground();
                    int highlightColor = MaterialColors.getColor(autoCompleteText, R.attr.colorControlHighlight);
                    // ColorStateList uses the first spec that matches, so the pressed spec must
                    // come before the empty spec that matches every state.
                    int[][] states = {new int[]{android.R.attr.state_pressed}, new int[0]};
                    if (rippleBoxMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
                        int surfaceColor = MaterialColors.getColor(autoCompleteText, R.attr.colorSurface);
                        BoxDrawable pressedBackground = new BoxDrawable(boxBackground.state.shapeModel);
                        // Blends surfaceColor at 0.1 alpha over highlightColor; the pressed fill
                        // uses it and turns transparent when not pressed.
                        int pressedColor = MaterialColors.layer(highlightColor, surfaceColor, 0.1f);
                        pressedBackground.setFillColor(new ColorStateList(states, new int[]{pressedColor, Color.TRANSPARENT}));
                        pressedBackground.setTint(surfaceColor);
                        ColorStateList colorStateList = new ColorStateList(states, new int[]{pressedColor, surfaceColor});
                        // A RippleDrawable mask uses only alpha, so an opaque white copy of the
                        // box shape confines the ripple to the box outline.
                        BoxDrawable rippleMask = new BoxDrawable(boxBackground.state.shapeModel);
                        rippleMask.setTint(Color.WHITE);
                        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, pressedBackground, rippleMask);
                        // LayerDrawable draws in array order, so boxBackground, including its
                        // outline, draws over the ripple.
                        autoCompleteText.setBackground(new LayerDrawable(new Drawable[]{rippleDrawable, boxBackground}));
                    } else if (rippleBoxMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
                        int boxBackgroundColor = dropdownLayout.getBoxBackgroundColor();
                        // In filled mode the box background is both the ripple content and its
                        // mask, and the ripple color is the highlight blend over the box fill
                        // color.
                        RippleDrawable filledRipple = new RippleDrawable(new ColorStateList(states, new int[]{MaterialColors.layer(highlightColor, boxBackgroundColor, 0.1f), boxBackgroundColor}), boxBackground, boxBackground);
                        autoCompleteText.setBackground(filledRipple);
                    }
                }
                autoCompleteText.setOnTouchListener(new DropdownTouchListener(delegate, autoCompleteText));
                // Shares the delegate's focus listener, which activates the icon and unchecks it
                // on focus loss.
                autoCompleteText.setOnFocusChangeListener(delegate.focusListener);
                autoCompleteText.setOnDismissListener(new DropdownDismissListener(delegate));
                autoCompleteText.setThreshold(0);
                autoCompleteText.removeTextChangedListener(dropdownTextWatcher);
                autoCompleteText.addTextChangedListener(dropdownTextWatcher);
                textInputLayout.setEndIconCheckable(true);
                textInputLayout.setErrorIconDrawable((Drawable) null);
                // Only a field that can't be typed into has its end icon hidden from accessibility
                // services.
                if (autoCompleteText.getKeyListener() == null) {
                    View view = delegate.endIconView;
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                textInputLayout.setTextInputAccessibilityDelegate(delegate.accessibilityDelegate);
                textInputLayout.setEndIconVisible(true);
                break;
            default:
                EditText passwordEditText = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                // The icon's checked state is the inverse of hidden: a hidden password leaves the
                // icon unchecked, a shown one checks it.
                boolean passwordHidden = PasswordToggleIconDelegate.isPasswordHidden((PasswordToggleIconDelegate) iconDelegate);
                ((PasswordToggleIconDelegate) iconDelegate).endIconView.setChecked(!passwordHidden);
                final IconTextWatcher passwordTextWatcher = ((PasswordToggleIconDelegate) iconDelegate).textWatcher;
                passwordEditText.removeTextChangedListener(passwordTextWatcher);
                passwordEditText.addTextChangedListener(passwordTextWatcher);
        }
    }

}
