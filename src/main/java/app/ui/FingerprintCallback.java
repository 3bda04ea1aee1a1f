/*
 * Receives BiometricPrompt results for LockScreen. A successful scan either hands a "lock_passed"
 * result back to the activity that opened the lock screen or starts MainActivity, depending on the
 * screen's source field, and finishes the lock screen in both cases. Errors and rejected fingers
 * only show a toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;

/**
 * Fingerprint result callback for the lock screen.
 */
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final LockScreen activity;

    public FingerprintCallback(LockScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // A null source throws NullPointerException here. Only an exact empty string takes the
        // return-result path.
        if (activity.source.equals(""))
        {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "lock_passed");
            // The result reaches a caller only if LockScreen was started for a result. Otherwise
            // it is dropped when the activity finishes.
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        } else {
            Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(mainIntent);
            activity.finish();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // errorCode and errString are ignored, so cancellation and lockout show the same message
        // as a rejected finger.
        Toast.makeText(activity, "Not able to authenticate fingerprint", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(activity, "Not able to authenticate fingerprint", Toast.LENGTH_SHORT).show();
    }
}
