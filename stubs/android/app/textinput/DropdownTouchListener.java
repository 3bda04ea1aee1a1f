// Stand-in for the touch listener of material's DropdownMenuEndIconDelegate (private in the served 1.4.0): a tap
// on the field opens or closes its popup.
package app.textinput;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownTouchListener implements View.OnTouchListener {
    private final DropdownMenuDelegate delegate;
    private final AutoCompleteTextView editText;

    public DropdownTouchListener(DropdownMenuDelegate delegate, AutoCompleteTextView editText) {
        this.delegate = delegate;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (delegate.popupDirty) {
                delegate.popupDirty = false;
            } else {
                delegate.showHidePopup(editText);
            }
        }
        return false;
    }
}
