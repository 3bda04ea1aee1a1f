// Stand-in for recyclerview's ViewBoundsCheck.Callback (package-private in the served library); names as the code
// uses them: getOffsetTop = getChildStart, getOffsetBottom = getChildEnd, getRemainingCount = getParentEnd.
package recycler;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getOffsetTop(View view);

    int getOffsetBottom(View view);

    int getRemainingCount();
}
