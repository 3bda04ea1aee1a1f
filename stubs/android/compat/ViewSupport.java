// Stand-in for androidx.core's ViewCompat static view map (private in the served library); the code only reads it.
package compat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
