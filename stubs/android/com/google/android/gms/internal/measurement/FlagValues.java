// Stand-in for play-services-measurement's flag values (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class FlagValues {
}
