// Stand-in for play-services-measurement's flag holder (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    public final Supplier supplier = new Supplier();

    public static final class Supplier {
        public FlagValues get() {
            return new FlagValues();
        }
    }
}
