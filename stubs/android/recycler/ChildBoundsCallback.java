// Stand-in for recyclerview's ViewBoundsCheck.Callback (package-private in the served library).
package recycler;

import android.view.View;

public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getChildStart(View view);

    int getChildEnd(View view);

    int getParentEnd();
}
