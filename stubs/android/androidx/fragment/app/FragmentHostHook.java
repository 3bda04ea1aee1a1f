// Stand-in for a FragmentActivity host hook of the fragment library (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.fragment.app;

public class FragmentHostHook {
    public final Host host = new Host();

    public static final class Host {
        public int invalidations;

        /** Invalidates the host's options menu. */
        public void invalidateOptionsMenu() {
            // Only counts calls here; no options menu is invalidated.
            invalidations++;
        }
    }
}
