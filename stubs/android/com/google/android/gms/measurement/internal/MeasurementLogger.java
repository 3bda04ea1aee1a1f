// Stand-in for play-services-measurement's logger (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class MeasurementLogger {
    /** Verbose level. */
    public final Level verbose = new Level();

    public static final class Level {
        public void log(String message) {
            Log.v("FA", message);
        }

        public void log(long value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
