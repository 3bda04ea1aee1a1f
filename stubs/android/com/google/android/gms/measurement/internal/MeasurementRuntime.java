// Stand-in for play-services-measurement's runtime (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

public class MeasurementRuntime {
    /** Clock. */
    public final Object clock = new Object();
    public PersistedState state = new PersistedState();
    public MeasurementLogger logger = new MeasurementLogger();
    public EventLogger eventLogger = new EventLogger();
    public MeasurementConfig config = new MeasurementConfig();
    public boolean enabled;

    public static void checkCreated(PersistedState prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkCreated(EventLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkCreated(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether measurement is enabled. */
    public boolean isMeasurementEnabled() {
        return enabled;
    }

    public SessionService sessionService() {
        // A new SessionService on every call, so its flushes count starts at zero each time; the
        // library's runtime hands out one shared service.
        return new SessionService(this);
    }
}
