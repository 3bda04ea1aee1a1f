/*
 * A single allow button hands the permission request to ClickDispatcher(15).
 * onRequestPermissionsResult finishes the screen whatever the request code and results, so the
 * screen closes whether the permission was granted or not.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ClickDispatcher;
import newps.classic.R;

/** Asks for the notification permission (ClickDispatcher 15); whatever the answer, the app goes back to login. */
public class PermissionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissionscreen);
        findViewById(R.id.allow_button).setOnClickListener(new ClickDispatcher(15, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes on any outcome, including a cancelled request, where grantResults is empty.
        finish();
    }
}
