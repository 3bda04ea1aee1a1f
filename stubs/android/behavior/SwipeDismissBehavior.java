// Stand-in for the state of material's SwipeDismissBehavior that its drag callback reads (swipe direction, alpha
// distances, the ViewDragHelper): those members are package-private in the served library. Names as the code uses them.
package behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior {
    /** The ViewDragHelper that moves the view. */
    public ViewDragHelper viewDragHelper;
    /** Swipe direction: 0 start to end, 1 end to start, 2 any. */
    public int swipeDirection = 2;
    /** Share of the width after which the view starts to fade. */
    public float alphaStartSwipeDistance = 0.0f;
    /** Share of the width at which the view is fully faded. */
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether the view may be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
