// Stand-in for play-services-measurement's logger (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

import android.util.Log;

public class l0_2 {
    /** Verbose level. */
    public final Level n = new Level();

    public static final class Level {
        public void b(String message) {
            Log.v("FA", message);
        }

        public void c(long value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
