// Stand-in for appcompat's ToolbarActionBar (its window callback and toolbar) (internal to the served library, not reachable from outside it); names as the code uses them.
package f;

import android.view.Window;

public class x_2 {
    /** The window callback. */
    public Window.Callback d;
    /** The decor toolbar. */
    public final Decor c = new Decor();

    public static final class Decor {
        public final Toolbar a = new Toolbar();
    }

    public static final class Toolbar {
        public boolean overflowShowing;

        /** Whether the overflow menu is showing. */
        public boolean o() {
            return overflowShowing;
        }
    }
}
