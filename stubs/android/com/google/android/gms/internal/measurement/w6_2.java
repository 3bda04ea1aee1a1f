// Stand-in for play-services-measurement's flag holder (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final w6_2 n = new w6_2();
    public final Supplier m = new Supplier();

    public static final class Supplier {
        public x6_2 a() {
            return new x6_2();
        }
    }
}
