package app.ui;

import android.os.Handler;

import com.sara777.androidmatkaa.starline_timings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Stores the starline preference; index 1 writes "1", any other index writes "0".
 */
public final class StarlineTimingsCallbacks implements ActivityResultCallback, OnCompleteListener {
    public final int index;
    public final starline_timings starlineTimings;
    public StarlineTimingsCallbacks(starline_timings starlineTimings1, int i) {
        this.index = i;
        this.starlineTimings = starlineTimings1;
    }
    @Override
    public void onActivityResult(Object r) {
        ActivityResult responseData = (ActivityResult) r;
        // Only RESULT_OK (-1) does anything, and even then it only touches AppInit.
        int n = responseData.getResultCode();
        if (n == -1) {
            // Reading the field makes sure AppInit is initialised.
            Handler h = LockedApplication.lockHandler;
        }
    }
    @Override
    public void onComplete(Task event) {
        switch (this.index) {
            case 1:
                this.starlineTimings.prefs.edit().putString("starline", "1").apply();
                return;
            default:
                this.starlineTimings.prefs.edit().putString("starline", "0").apply();
                return;
        }
    }
}
