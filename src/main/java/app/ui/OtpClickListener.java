/*
 * Handles the two buttons of the OTP screen. Mode 0 checks the entered code, shows a loading
 * dialog and queues a verifyOTP request whose reply goes to OtpResponseListener mode 0 and whose
 * failure goes to OtpErrorHandler mode 0. Any other mode asks the activity to resend the code, but
 * only when the resend label is showing.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.UiHelper;

import com.android.volley.toolbox.Volley;
import com.sara777.androidmatkaa.OTPVerification;

import app.loading.LoadingDialog;
import com.android.volley.RequestQueue;
import newps.classic.R;
import com.android.volley.DefaultRetryPolicy;

public final class OtpClickListener implements View.OnClickListener {

    public final OTPVerification activity;
    public final int mode;

    public OtpClickListener(OTPVerification activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OTPVerification otpActivity = activity;
                // The code must be exactly four characters: "123" and "12345" both get the "Enter
                // OTP" toast and no request is sent.
                if (UiHelper.isEmpty(otpActivity.otpInput) || otpActivity.otpInput.getText().toString().length() != 4) {
                    Toast.makeText(otpActivity, "Enter OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is kept on the activity so the response and error listeners can
                // dismiss it when the request ends.
                otpActivity.loadingDialog = new LoadingDialog(otpActivity, 23);
                otpActivity.loadingDialog.show();
                RequestQueue queue = Volley.newRequestQueue(otpActivity.getApplicationContext());
                OtpSignupRequest request = new OtpSignupRequest(
                        otpActivity, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "verifyOTP"),
                        new OtpResponseListener(otpActivity, 0),
                        new OtpErrorHandler(otpActivity, 0),
                        0);
                // The policy sets an initial timeout of 0 and keeps Volley's default retry count
                // and backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                return;
            }
            default:
                OTPVerification otpActivity = activity;
                // Resending is only allowed once the countdown has restored the resend label.
                if (otpActivity.resendText.getText().toString().equals(otpActivity.getString(R.string.resend_otp))) {
                    otpActivity.resendOtp();
                    return;
                } else {
                    Toast.makeText(otpActivity, "Wait before resend", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
