/*
 * Takes a mobile number on the first login screen. onCreate binds the field and gives continue,
 * the two forgot-password views, signup and the messaging button each a LoginClickListener case,
 * with continue on case 4. It registers LoginResultCallback for activity results. On API levels
 * above S_V2 it starts PermissionScreen whenever POST_NOTIFICATIONS is not granted, each time this
 * screen is created.
 */
package com.sara777.androidmatkaa;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.loading.LoadingDialog;
import app.ui.LoginClickListener;
import app.ui.LoginResultCallback;
import newps.classic.R;

/**
 * Mobile number entry: continue checks the number, then login2 (known) or signup (new). On API above 32 it first
 * asks for the notification permission (PermissionScreen) while that is not granted.
 */
public class login extends AppCompatActivity {
    public EditText mobileInput;
    public LoadingDialog loadingDialog;
    /**
     * name, email and username start as empty strings rather than null.
     */
    public String name = "";
    public String email = "";
    public String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        findViewById(R.id.continue_button).setOnClickListener(new LoginClickListener(this, 4));
        findViewById(R.id.forgot_password).setOnClickListener(new LoginClickListener(this, 0));
        findViewById(R.id.signup).setOnClickListener(new LoginClickListener(this, 1));
        findViewById(R.id.whatsapp).setOnClickListener(new LoginClickListener(this, 2));
        findViewById(R.id.forgot_password2).setOnClickListener(new LoginClickListener(this, 3));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginResultCallback(this));
        // S_V2 is API 32, so the check runs on 33 and up, where POST_NOTIFICATIONS is a runtime
        // permission. The version test comes first, so older devices skip the permission check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // startActivity puts PermissionScreen on top without waiting for a result, and this
            // screen stays underneath.
            startActivity(new Intent(this, PermissionScreen.class));
        }
    }
}
