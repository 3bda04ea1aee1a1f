// Stand-in for the editing state of material's TextInputLayout that its EditText watcher reads (restoring flag,
// counter and placeholder flags and their update methods are not public in the served 1.4.0): a TextInputLayout that
// keeps them readable; names as the code uses them.
package textfield;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.ShapeAppearanceModel;

import shape.BoxDrawable;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    /** Restoring the saved state. */
    public boolean restoringSavedState;
    /** The counter is enabled. */
    public boolean counterEnabled;
    /** The placeholder is enabled. */
    public boolean placeholderEnabled;

    private BoxDrawable boxBackground;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCounterEnabled(boolean enabled) {
        super.setCounterEnabled(enabled);
        counterEnabled = enabled;
    }

    @Override
    public void setPlaceholderText(CharSequence placeholderText) {
        super.setPlaceholderText(placeholderText);
        placeholderEnabled = placeholderText != null && placeholderText.length() > 0;
    }

    /** updateLabelState(animate, force): the layout redraws its label from the current text. */
    public void updateLabelState(boolean animate, boolean force) {
        refreshDrawableState();
    }

    /** updateCounter(length): setting the same maximum recounts the text. */
    public void updateCounter(int length) {
        // length is ignored; the layout recounts its own field's text instead.
        setCounterMaxLength(getCounterMaxLength());
    }

    /** updatePlaceholderText(length): setting the same placeholder shows or hides it for the current text. */
    public void updatePlaceholderText(int length) {
        super.setPlaceholderText(getPlaceholderText());
    }

    /** The box background (the library keeps its own one package-private). */
    public BoxDrawable getBoxBackground() {
        // A separate drawable made here and filled with the box colour once; the layout never
        // draws it, and later colour changes do not reach it.
        if (boxBackground == null) {
            boxBackground = new BoxDrawable(new ShapeAppearanceModel());
            boxBackground.setFillColor(android.content.res.ColorStateList.valueOf(getBoxBackgroundColor()));
        }
        return boxBackground;
    }
}
