// Stand-in for play-services-measurement's flag registry (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class FlagRegistry {
    public static int reads;

    /** Reads the flags of the current session. */
    public static void readFlags() {
        reads++;
    }
}
