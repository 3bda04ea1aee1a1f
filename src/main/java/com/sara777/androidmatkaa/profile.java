/*
 * Lets the user change their name and e-mail or their password. onCreate fills the name and e-mail
 * fields from shared preferences and wires one button to each form. send posts a ProfileRequest to
 * profile-update (mode 1) or password-update (mode 0). The same mode goes to ProfileUpdateCallback
 * and ProfileErrorListener, so each reply is handled for the form that sent it.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.ProfileErrorListener;
import app.ui.ProfileRequest;
import app.ui.ProfileUpdateCallback;
import newps.classic.R;

/** Name / e-mail (mode 1) and password (mode 0) updates. */
public class profile extends AppCompatActivity {
    public EditText nameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public SharedPreferences prefs;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Uses the same preferences file name as splash, so both screens share stored values; a
        // missing key leaves its field empty.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        nameInput.setText(prefs.getString("name", ""));
        emailInput.setText(prefs.getString("email", ""));
        findViewById(R.id.save_button).setOnClickListener(v -> send(1, "profile-update"));
        findViewById(R.id.password_button).setOnClickListener(v -> send(0, "password-update"));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(10, this));
    }

    /** Mode 1 saves name and e-mail, mode 0 the password. */
    public void send(int mode, String path) {
        // A new dialog is made on every call, so the field always refers to the one for the latest
        // request.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ProfileRequest request = new ProfileRequest(this, DialogHelper.apiUrl + path,
                new ProfileUpdateCallback(this, mode), new ProfileErrorListener(this, mode), mode);
        DialogHelper.send(getApplicationContext(), request);
    }
}
