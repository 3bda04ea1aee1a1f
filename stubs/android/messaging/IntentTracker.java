// Stand-in for firebase-messaging's WakeLockHolder (the messaging library is a stand-in here).
package messaging;

import android.content.Intent;

public class IntentTracker {
    /** completeWakefulIntent(intent): no wake lock is held here. */
    public static void release(Intent intent) {
    }
}
