// Stand-in for play-services-measurement's config and its flags (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

import java.util.HashSet;
import java.util.Set;

public class b0_2 {
    public static final Object Y = "aib";
    public static final Object b0 = "ssr";
    public static final Object o0 = "session_stitching";
    /** Flags switched on. */
    public final Set<Object> on = new HashSet<>();

    /** Whether the flag is on for the app (package name ignored here). */
    public boolean C(String packageName, Object flag) {
        return on.contains(flag);
    }
}
