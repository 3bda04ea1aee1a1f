// Stand-in for media3-ui's PlayerControlViewLayoutManager (package-private in the served 1.4.1); names as the code
// uses them.
package app.handlers;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class y_2 {
    /** The overflow show animator. */
    public ValueAnimator q;
    /** The overflow hide animator. */
    public ValueAnimator r;

    /** The player control view. */
    public View a;
    /** The centre controls. */
    public View c;
    /** The time view. */
    public View i;
    /** The overflow show button. */
    public View k;
    /** The bottom bar. */
    public View d;
    /** Minimal mode: too little room for the full controls. */
    public boolean A;

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int c(View view) {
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
    public void g() {
    }
}
