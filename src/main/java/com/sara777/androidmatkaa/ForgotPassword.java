package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.ForgotPasswordErrorListener;
import app.ui.ForgotPasswordRequest;
import app.ui.ForgotPasswordResponseListener;
import newps.classic.R;

/** Password reset: submit first asks for an OTP, then (otpSent) sends the new password with the OTP. */
public class ForgotPassword extends AppCompatActivity {
    public EditText mobileInput;
    public EditText otpInput;
    public EditText passwordInput;
    public View otpView;
    public View passwordView;
    public boolean otpSent;
    public ForgotPassword context;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        context = this;
        mobileInput = findViewById(R.id.mobile);
        otpView = findViewById(R.id.otp_view);
        otpInput = findViewById(R.id.otp);
        passwordView = findViewById(R.id.password_view);
        passwordInput = findViewById(R.id.password);
        otpView.setVisibility(View.GONE);
        passwordView.setVisibility(View.GONE);
        findViewById(R.id.submit_button).setOnClickListener(v -> submit());
    }

    /** Mode 0 (no OTP yet) requests the OTP; mode 1 resets the password. */
    public void submit() {
        int mode = otpSent ? 1 : 0;
        progressDialog = new LoadingDialog(this, 23);
        progressDialog.show();
        ForgotPasswordRequest request = new ForgotPasswordRequest(this,
                DialogHelper.apiUrl + (mode == 0 ? "forgot-password" : "reset-password"),
                new ForgotPasswordResponseListener(this, mode), new ForgotPasswordErrorListener(this, mode), mode);
        DialogHelper.send(getApplicationContext(), request);
    }
}
