/*
 * Recovers an account by OTP. onCreate reads the mobile number and an optional JSON reply from the
 * intent, binds the OTP, MPIN, status and resend views, and then asks for an OTP through resendOtp
 * at once. The verify button and the resend text share one listener class, told apart by index 0
 * and 1. That listener works on the public fields here, so they are all set before resendOtp runs.
 */
package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import app.ui.ReoverAccountClickListener;
import newps.classic.R;

/**
 * Account recovery: the server texts a 4-digit OTP to mobile (extra) and checks the typed one; its reply
 * (response = JSON {mobile, name, session}) and a new MPIN restore the account.
 */
public class ReoverAccount extends AppCompatActivity {
    public String mobile;
    /** The OTP typed for the server to check ("" while asking for one). */
    public String otp;
    /**
     * Starts as an empty object, so code reading it gets a JSONObject and not null when the extra
     * is missing.
     */
    public JSONObject response = new JSONObject();
    public EditText otpInput;
    public EditText mpinInput;
    public TextView resendText;
    public TextView statusText;
    public String smsErrorText;
    public Context activity;
    public Context context;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reoveraccount);
        activity = this;
        context = this;
        mobile = getIntent().getStringExtra("mobile");
        try {
            if (getIntent().hasExtra("response")) {
                response = new JSONObject(getIntent().getStringExtra("response"));
            }
        } catch (JSONException e) {
            // A malformed extra is only logged. The constructor threw before the assignment, so
            // response keeps its empty initial object.
            e.printStackTrace();
        }
        smsErrorText = getString(R.string.area1_sms_error);
        statusText = findViewById(R.id.status);
        otpInput = findViewById(R.id.otp);
        mpinInput = findViewById(R.id.mpin);
        resendText = findViewById(R.id.resend);
        findViewById(R.id.verify_button).setOnClickListener(new ReoverAccountClickListener(this, 0));
        resendText.setOnClickListener(new ReoverAccountClickListener(this, 1));
        // The first OTP is requested as soon as the screen is built, before the user touches
        // anything.
        resendOtp();
    }

    /** Asks the server to text a new 4-digit OTP to mobile. */
    public void resendOtp() {
        // Clearing otp first makes the request go out with no code, the state the field's comment
        // gives for asking for a new one.
        otp = "";
        // Each call builds a new dialog and overwrites the field, so only the latest dialog can be
        // reached from here.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "recovery-otp",
                new ResponseHandler(11, this), new ApiCallbackHandler(4, this), 8, true);
        // Sent with the application context, while the other screens here pass the activity
        // itself.
        DialogHelper.send(getApplicationContext(), request);
    }
}
