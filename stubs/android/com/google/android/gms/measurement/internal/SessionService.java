// Stand-in for play-services-measurement's session service (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

public class SessionService {
    /** The measurement runtime (a MeasurementRuntime). */
    public final Object runtime;
    public int flushes;

    public SessionService(Object runtime) {
        this.runtime = runtime;
    }

    /** Checks the call runs on the worker. */
    public void checkOnWorkerThread() {
    }

    /** Checks the service is initialised. */
    public void checkInitialized() {
    }

    /** Flushes pending events. */
    public void flush() {
        flushes++;
    }
}
