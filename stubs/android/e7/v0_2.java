// Stand-in for play-services-measurement's persisted state (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

public class v0_2 {
    /** Whether a session is to be started. */
    public final Flag k = new Flag();
    /** Time of the last activity. */
    public final Time n = new Time();
    /** Stored session stitching value. */
    public final Text s = new Text();
    /** Sessions time out after 30 minutes without activity. */
    public long timeoutMillis = 1800000L;

    /** Whether the session timed out at timeMillis. */
    public boolean A(long timeMillis) {
        return timeMillis - n.value > timeoutMillis;
    }

    public static final class Flag {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class Time {
        public long value;

        public void g(long value) {
            this.value = value;
        }
    }

    public static final class Text {
        public String value = "";

        public String k() {
            return value;
        }
    }
}
