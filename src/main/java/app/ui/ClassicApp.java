/*
 * The app's Application, which counts started screens to tell foreground from background. The
 * first screen started calls onAppResumed, and the last one stopped calls onAppPaused, both from
 * LockedApplication. Each start also checks LockRunnable.locked and, while it is set, opens
 * LockScreen over any other screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sara777.androidmatkaa.LockScreen;

import lock.LockRunnable;

/** The app's Application: starts the lock countdown when the last screen leaves the foreground. */
public final class ClassicApp extends LockedApplication implements android.app.Application.ActivityLifecycleCallbacks {
    /**
     * A new screen's onActivityStarted runs before the old one's onActivityStopped, so moving
     * between screens never brings this to 0.
     */
    private int startedScreens;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the start from 0 counts as the app
        // coming back.
        if (startedScreens++ == 0) {
            onAppResumed();
        }
        // Back after the lock delay: the lock screen comes first (passing it clears the flag).
        if (LockRunnable.locked && !(activity instanceof LockScreen)) {
            // Started from the activity itself, so no new-task flag is needed; LockScreen itself
            // is excluded above, so it does not open itself again.
            activity.startActivity(new Intent(activity, LockScreen.class));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement tests the new value: the stop that leaves no started screen pauses the
        // app.
        if (--startedScreens == 0) {
            onAppPaused();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
