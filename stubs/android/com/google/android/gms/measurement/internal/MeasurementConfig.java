// Stand-in for play-services-measurement's config and its flags (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import java.util.HashSet;
import java.util.Set;

public class MeasurementConfig {
    public static final Object FLAG_AIB = "aib";
    public static final Object FLAG_SSR = "ssr";
    public static final Object FLAG_SESSION_STITCHING = "session_stitching";
    /** Flags switched on. */
    public final Set<Object> on = new HashSet<>();

    /** Whether the flag is on for the app (package name ignored here). */
    public boolean isEnabled(String packageName, Object flag) {
        return on.contains(flag);
    }
}
