// Stand-in for play-services-measurement's counter (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public int count;

    public n3_2(int count) {
        this.count = count;
    }

    public void b(int value) {
        count += value;
    }
}
