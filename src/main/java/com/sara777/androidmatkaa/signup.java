/*
 * Registration form. onCreate binds the six inputs, prefills the mobile number when the caller
 * passes one, and wires register to ClickDispatcher 24. otpLauncher is the launcher kept for the
 * verification screen, and its result goes to DispatchListener 12. That listener reads the public
 * input fields of this activity.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.ui.DispatchListener;
import newps.classic.R;

/** Registration form: register verifies the mobile by OTP, then DispatchListener(12) sends the registration. */
public class signup extends AppCompatActivity {
    public EditText mobileInput;
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public EditText referralCodeInput;
    public ActivityResultLauncher<Intent> otpLauncher;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        mobileInput = findViewById(R.id.mobile);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        referralCodeInput = findViewById(R.id.referral_code);
        // hasExtra is checked so that screens opening signup without a number leave the field
        // empty.
        if (getIntent().hasExtra("mobile")) {
            mobileInput.setText(getIntent().getStringExtra("mobile"));
        }
        findViewById(R.id.register_button).setOnClickListener(new ClickDispatcher(24, this));
        // The launcher must be registered during onCreate, before the activity starts; the
        // activity result API throws if it is registered later.
        otpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new DispatchListener(12, this));
    }
}
