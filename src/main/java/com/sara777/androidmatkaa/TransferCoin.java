/*
 * Sends coins to another user. submit checks that the amount, mobile and password fields are
 * filled, then shows the loading dialog and posts the request to transfer-coins. ResponseHandler
 * 12 receives the reply and ApiCallbackHandler 5 the error, and each gets this activity.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/** Send coins to another user (mobile number), confirmed with the sender's password (ResponseHandler 12). */
public class TransferCoin extends AppCompatActivity {
    public EditText amountInput;
    public EditText mobileInput;
    public EditText passwordInput;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfercoin);
        amountInput = findViewById(R.id.amount);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.submit).setOnClickListener(view -> submit());
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(20, this));
        // Created once and reused by every submit.
        loadingDialog = new LoadingDialog(this, 23);
    }

    /** Sends the transfer once the three fields are filled. */
    public void submit() {
        // Checks run in order and stop at the first empty field, so one tap shows at most one
        // error. Nothing else, such as the amount's value, is checked here.
        if (UiHelper.isEmpty(amountInput)) {
            amountInput.setError("Enter coins");
        } else if (UiHelper.isEmpty(mobileInput)) {
            mobileInput.setError("Enter mobile number");
        } else if (UiHelper.isEmpty(passwordInput)) {
            passwordInput.setError("Enter password");
        } else {
            loadingDialog.show();
            ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "transfer-coins",
                    new ResponseHandler(12, this), new ApiCallbackHandler(5, this), 11, true);
            DialogHelper.send(this, request);
        }
    }
}
