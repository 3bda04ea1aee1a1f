/*
 * Holds one shared Handler and LockRunnable. Pausing the app posts a delayed lock, and resuming
 * cancels it.
 */
package app.ui;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import lock.LockRunnable;

public abstract class LockedApplication extends Application {
  /**
   * The Handler is created with no Looper argument, so it posts to the looper of the thread that
   * first initializes this class.
   */
  public static final Handler lockHandler = new Handler();

  public static final LockRunnable lockRunnable = new LockRunnable(1);

  public static void onAppResumed() {
    // removeCallbacks drops the pending lock, so resuming before the delay ends keeps the app
    // unlocked.
    lockHandler.removeCallbacks(lockRunnable);
    Log.i("SCCC", "App resumed - NOT LOCKED");
  }

  // Locks the app if it stays in the background for five minutes
  public static void onAppPaused() {
    lockHandler.postDelayed(lockRunnable, 300000L);
    Log.i("SCCC", "App paused - Starting countdown");
  }
}
