package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.s0_2;

import com.bumptech.glide.c_2;
import com.sara777.androidmatkaa.OTPVerification;

import loading.LoadingDialog;
import network.RequestQueue;
import newps.classic.R;
import retry.DefaultRetryPolicy;

/**
 * Click handler for the OTP screen: mode 0 submits the typed code, any other mode asks for a
 * resend.
 */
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
                // The code must be exactly 4 characters, and anything else is rejected before a
                // request or loading dialog is created.
                if (s0_2.v(otpActivity.otpInput) || otpActivity.otpInput.getText().toString().length() != 4) {
                    Toast.makeText(otpActivity, "Enter OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                otpActivity.loadingDialog = new LoadingDialog(otpActivity, 23);
                otpActivity.loadingDialog.showLoading();
                RequestQueue queue = c_2.t(otpActivity.getApplicationContext());
                // The response and error handlers are both built with mode 0, the verify branch,
                // which finishes this activity on success.
                OtpSignupRequest request = new OtpSignupRequest(
                        otpActivity, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "verifyOTP"),
                        new OtpResponseListener(otpActivity, 0),
                        new OtpErrorHandler(otpActivity, 0),
                        0);
                request.retryPolicy = new DefaultRetryPolicy(0);
                queue.add(request);
                return;
            }
            default:
                OTPVerification otpActivity2 = activity;
                // Resending is only allowed once the countdown has restored the resend label.
                if (otpActivity2.resendText.getText().toString().equals(otpActivity2.getString(R.string.resend_otp))) {
                    otpActivity2.resendOtp();
                    return;
                } else {
                    Toast.makeText(otpActivity2, "Wait before resend", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
