// Stand-in for play-services-measurement's persisted state (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

public class PersistedState {
    /** Whether a session is to be started. */
    public final Flag pendingSession = new Flag();
    /** Time of the last activity. */
    public final Time lastActivityTime = new Time();
    /** Stored session stitching value. */
    public final Text sessionStitchingValue = new Text();
    /** Sessions time out after 30 minutes without activity. */
    public long timeoutMillis = 1800000L;

    /** Whether the session timed out at timeMillis. */
    public boolean hasSessionTimedOut(long timeMillis) {
        return timeMillis - lastActivityTime.value > timeoutMillis;
    }

    public static final class Flag {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }

    public static final class Time {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class Text {
        public String value = "";

        public String get() {
            return value;
        }
    }
}
