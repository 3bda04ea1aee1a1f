/*
 * Password login screen. onCreate binds the mobile and password fields and prefills the mobile
 * number when the intent carries a "mobile" extra. The login button (case 4), the two
 * forgot-password views, signup and the messaging button each get a PasswordLoginClickListener
 * case. The launcher from registerForActivityResult is kept in otpLauncher, with LoginCallbacks
 * handling its result.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.LoginCallbacks;
import app.ui.PasswordLoginClickListener;
import newps.classic.R;

/** Login with mobile number and password. */
public class login2 extends AppCompatActivity {
    public EditText mobileInput;
    public EditText passwordInput;
    public LoadingDialog loadingDialog;
    public String name = "";
    public String email = "";
    public String username = "";
    public ActivityResultLauncher<Intent> otpLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        mobileInput = findViewById(R.id.mobile);
        passwordInput = findViewById(R.id.password);
        // The number is prefilled only when the caller passed one; otherwise the field starts
        // empty.
        if (getIntent().hasExtra("mobile")) {
            mobileInput.setText(getIntent().getStringExtra("mobile"));
        }
        findViewById(R.id.login_button).setOnClickListener(new PasswordLoginClickListener(this, 4));
        findViewById(R.id.forgot_password).setOnClickListener(new PasswordLoginClickListener(this, 0));
        findViewById(R.id.signup).setOnClickListener(new PasswordLoginClickListener(this, 1));
        findViewById(R.id.whatsapp).setOnClickListener(new PasswordLoginClickListener(this, 2));
        findViewById(R.id.forgot_password2).setOnClickListener(new PasswordLoginClickListener(this, 3));
        // AndroidX requires registration before the activity is started, which onCreate satisfies.
        // The returned launcher is stored in the public otpLauncher field.
        otpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new LoginCallbacks(this));
    }
}
