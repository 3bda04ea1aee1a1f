package app.ui;

import android.content.Intent;

/**
 * Immutable holder of an intent with its request code and label; every field is set once at
 * construction.
 */
public final class ActivityRequest {

    public final Intent intent;
    public final String label;
    public final int requestCode;

    public ActivityRequest(int requestCode, String label, Intent intent) {
        this.requestCode = requestCode;
        this.label = label;
        this.intent = intent;
    }

    // The trailing argument is ignored.
    public ActivityRequest(int requestCode, String label, Intent intent, int unusedFlag) {
        this.requestCode = requestCode;
        this.label = label;
        this.intent = intent;
    }
}
