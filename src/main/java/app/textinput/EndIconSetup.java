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

import java.util.WeakHashMap;

import newps.classic.R;

import shape.BoxDrawable;
import compat.ViewSupport;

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
                if (boxBackgroundMode == 2) {
                    editText2.setDropDownBackgroundDrawable(delegate.outlinedPopupBackground);
                } else if (boxBackgroundMode == 1) {
                    editText2.setDropDownBackgroundDrawable(delegate.filledPopupBackground);
                }
                // A null key listener means the field is not typeable. Only then does it get a
                // pressed-state ripple background.
                if (editText2.getKeyListener() == null) {
                    int boxBackgroundMode2 = textInputLayout1.getBoxBackgroundMode();
                    BoxDrawable boxBackground = textInputLayout1.getBoxBackground();
                    int f = MaterialColors.getColor(editText2, R.attr.colorControlHighlight);
                    int[][] iArr = {new int[]{android.R.attr.state_pressed}, new int[0]};
                    if (boxBackgroundMode2 == 2) {
                        int f2 = MaterialColors.getColor(editText2, R.attr.colorSurface);
                        BoxDrawable gVar = new BoxDrawable(boxBackground.state.shapeModel);
                        // The pressed colour blends the highlight into the surface colour at 0.1.
                        int p = MaterialColors.layer(f, f2, 0.1f);
                        gVar.setFillColor(new ColorStateList(iArr, new int[]{p, 0}));
                        gVar.setTint(f2);
                        ColorStateList colorStateList = new ColorStateList(iArr, new int[]{p, f2});
                        BoxDrawable gVar2 = new BoxDrawable(boxBackground.state.shapeModel);
                        // The opaque mask copy keeps the ripple inside the box shape.
                        gVar2.setTint(-1);
                        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, gVar, gVar2);
                        WeakHashMap weakHashMap = ViewSupport.viewMap;
                        editText2.setBackground(new LayerDrawable(new Drawable[]{rippleDrawable, boxBackground}));
                    } else if (boxBackgroundMode2 == 1) {
                        int boxBackgroundColor = textInputLayout1.getBoxBackgroundColor();
                        // In filled mode, the box background serves as both the ripple content and
                        // its mask.
                        RippleDrawable rippleDrawable2 = new RippleDrawable(new ColorStateList(iArr, new int[]{MaterialColors.layer(f, boxBackgroundColor, 0.1f), boxBackgroundColor}), boxBackground, boxBackground);
                        WeakHashMap weakHashMap2 = ViewSupport.viewMap;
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
                    WeakHashMap weakHashMap3 = ViewSupport.viewMap;
                    // For a non-typeable field, the end icon is hidden from accessibility
                    // services.
                    view.setImportantForAccessibility(2);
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
