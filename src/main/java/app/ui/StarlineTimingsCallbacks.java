/*
 * Callbacks for the starline_timings screen. onComplete runs when a Play Services Task finishes.
 * It writes the "starline" key to the screen's prefs: "1" for index 1 and "0" for any other index.
 * The Task itself is never inspected, so the write happens whether the task succeeded or failed.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import com.sara777.androidmatkaa.starline_timings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class StarlineTimingsCallbacks implements ActivityResultCallback, OnCompleteListener {
    public final int index;
    public final starline_timings starlineTimings;
    public StarlineTimingsCallbacks(starline_timings starlineTimings, int index) {
        this.index = index;
        this.starlineTimings = starlineTimings;
    }
    @Override
    public void onActivityResult(Object result) {
        ActivityResult responseData = (ActivityResult) result;
        // Only RESULT_OK (-1) does anything, and even then it only touches LockedApplication.
        int resultCode = responseData.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            // Reading the field makes sure LockedApplication is initialised.
            Handler lockHandler = LockedApplication.lockHandler;
        }
    }
    @Override
    public void onComplete(Task event) {
        switch (this.index) {
            case 1:
                // The screen's prefs field must already be set when the task completes, or this
                // line throws.
                this.starlineTimings.prefs.edit().putString("starline", "1").apply();
                return;
            default:
                this.starlineTimings.prefs.edit().putString("starline", "0").apply();
                return;
        }
    }
}
