// Stand-in for media3-ui's PlayerControlViewLayoutManager (package-private in the served 1.4.1); names as the code
// uses them.
package app.handlers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ControlsLayoutManager {
    /** The overflow show animator. */
    public ValueAnimator overflowShowAnimator;
    /** The overflow hide animator. */
    public ValueAnimator overflowHideAnimator;

    /** The player control view. */
    public View playerControlView;
    /** The centre controls. */
    public View centerControls;
    /** The time view. */
    public View timeView;
    /** The overflow show button. */
    public View overflowShowButton;
    /** The bottom bar. */
    public View bottomBar;
    /** Minimal mode: too little room for the full controls. */
    public boolean minimalMode;

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            width += ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }
        return width;
    }

    /** resetHideCallbacks: the stand-in hides nothing on a timer. */
    public void resetHideCallbacks() {
    }
}
