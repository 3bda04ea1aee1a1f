// Stand-in for firebase-messaging's WakeLockHolder (the messaging library is a stand-in here).
package com.google.firebase.messaging;

import android.content.Intent;

public class WakeLockHolder {
    /** completeWakefulIntent(intent): no wake lock is held here. */
    public static void completeWakefulIntent(Intent intent) {
    }
}
