package app.ui;

import android.os.Handler;

import com.sara777.androidmatkaa.starline_timings;

import core.EventCallback;
import core.EventData;
import results.ResponseData;
import results.ResultListener;

/**
 * Stores the starline preference; index 1 writes "1", any other index writes "0".
 */
public final class StarlineTimingsCallbacks implements ResultListener, EventCallback {
    public final int index;
    public final starline_timings starlineTimings;
    public StarlineTimingsCallbacks(starline_timings starlineTimings1, int i) {
        this.index = i;
        this.starlineTimings = starlineTimings1;
    }
    @Override
    public void onResult(Object r) {
        ResponseData responseData = (ResponseData) r;
        // Only RESULT_OK (-1) does anything, and even then it only touches AppInit.
        int n = responseData.resultCode;
        if (n == -1) {
            // Reading the field makes sure AppInit is initialised.
            Handler h = AppInit.lockHandler;
        }
    }
    @Override
    public void onEvent(EventData event) {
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
