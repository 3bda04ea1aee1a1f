// Stand-in for appcompat's ToolbarActionBar (its window callback and toolbar) (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.appcompat.app;

import android.view.Window;

public class ToolbarActionBarState {
    /** The window callback. */
    public Window.Callback windowCallback;
    /** The decor toolbar. */
    public final Decor decorToolbar = new Decor();

    public static final class Decor {
        public final Toolbar toolbar = new Toolbar();
    }

    public static final class Toolbar {
        public boolean overflowShowing;

        /** Whether the overflow menu is showing. */
        public boolean isOverflowMenuShowing() {
            // Returns a plain flag here, unlike appcompat's Toolbar, which asks its menu view
            // whether the overflow is showing.
            return overflowShowing;
        }
    }
}
