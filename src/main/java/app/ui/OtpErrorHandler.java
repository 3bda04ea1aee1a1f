/*
 * Reacts to a failed Volley request from the OTP screen by printing the error's stack trace,
 * closing that screen's loading dialog and showing a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.OTPVerification;

/**
 * Handles network errors of the OTP requests.
 */
public final class OtpErrorHandler implements Response.ErrorListener {
    public final int mode;
    public final OTPVerification verification;

    public OtpErrorHandler(OTPVerification verification, int mode) {
        this.mode = mode;
        this.verification = verification;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int currentMode = mode;
        OTPVerification screen = verification;
        // Both branches run the same three steps, so mode does not change the result, and every
        // VolleyError gets the same internet message.
        switch (currentMode) {
            case 0:
                volleyError.printStackTrace();
                // loadingDialog and context are read from the screen when the error arrives, so
                // both must be set by then or this throws NullPointerException.
                screen.loadingDialog.dismiss();
                Toast.makeText(screen.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            default:
                volleyError.printStackTrace();
                screen.loadingDialog.dismiss();
                Toast.makeText(screen.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
