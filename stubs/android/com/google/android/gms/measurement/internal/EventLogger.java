// Stand-in for play-services-measurement's event logger (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    /** The measurement runtime (a MeasurementRuntime). */
    public Object runtime;
    /** Events logged so far: origin, name and parameters. */
    public final List<Object[]> events = new ArrayList<>();

    /**
     * Keeps the event in memory and ignores a and b; nothing is sent on, unlike the library's
     * logger.
     */
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timeMillis) {
        events.add(new Object[] {origin, name, params, timeMillis});
    }

    public void logEvent(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Object[] {origin, name, params, timeMillis});
    }

    /** Sets a user property. */
    public void setUserProperty(long timeMillis, Object value, String origin, String name) {
        events.add(new Object[] {origin, name, value, timeMillis});
    }
}
