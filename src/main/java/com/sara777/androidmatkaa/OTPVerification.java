/*
 * Takes the signup OTP for the mobile number in the extras. Verify and resend are OtpClickListener
 * indices 0 and 1. onCreate ends by calling resendOtp, so an OTP is requested as soon as the
 * screen opens. Each resendOtp shows a new loading dialog and posts to apiUrl plus "sendOTP".
 * Replies go to OtpResponseListener(1) and errors to OtpErrorHandler(1).
 */
package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.OtpClickListener;
import app.ui.OtpErrorHandler;
import app.ui.OtpResponseListener;
import app.ui.OtpSignupRequest;
import newps.classic.R;

/** Signup OTP entry, opened for a result: sends the OTP on open, verify answers verification=success. */
public class OTPVerification extends AppCompatActivity {
    public EditText otpInput;
    public TextView resendText;
    public String mobileNumber;
    public LoadingDialog loadingDialog;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        // Kept in a public field so the handlers can reach a Context.
        context = this;
        // null if the caller passed no "mobile" extra.
        mobileNumber = getIntent().getStringExtra("mobile");
        otpInput = findViewById(R.id.otp);
        resendText = findViewById(R.id.resend);
        findViewById(R.id.verify_button).setOnClickListener(new OtpClickListener(this, 0));
        resendText.setOnClickListener(new OtpClickListener(this, 1));
        resendOtp();
    }

    /** Sends (again) the signup OTP to mobileNumber. */
    public void resendOtp() {
        // Every call creates a new dialog and overwrites the field, so only the latest dialog
        // stays reachable through loadingDialog.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        OtpSignupRequest request = new OtpSignupRequest(this, DialogHelper.apiUrl + "sendOTP",
                new OtpResponseListener(this, 1), new OtpErrorHandler(this, 1), 1);
        // This request is queued with the application context, unlike the other screens, which
        // pass the activity.
        DialogHelper.send(getApplicationContext(), request);
    }
}
