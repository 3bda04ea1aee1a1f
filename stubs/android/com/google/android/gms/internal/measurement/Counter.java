// Stand-in for play-services-measurement's counter (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

public final class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }

    public void add(int value) {
        count += value;
    }
}
