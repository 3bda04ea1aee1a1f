/*
 * Collects a username in one field. That field is exposed under three public names that all
 * reference the same EditText, so a handler reading any of them sees the same input.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ClickDispatcher;
import newps.classic.R;

/** Choose a username after login; submit sends it (ClickDispatcher 13), then SetMPin. */
public class LoginUsername extends AppCompatActivity {
    /** One field under the three names its readers use. */
    public EditText usernameInput;
    public EditText usernameField;
    public EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginusername);
        usernameInput = findViewById(R.id.username);
        // These are plain aliases; assigning another view to one of them later would not change
        // the other two.
        usernameField = usernameInput;
        nameInput = usernameInput;
        findViewById(R.id.submit_button).setOnClickListener(new ClickDispatcher(13, this));
    }
}
