/*
 * Lets the user set a first MPIN. onCreate opens the cuevasoft preferences and binds the PIN
 * field, then hands the save click to ClickDispatcher case 16, which gets this activity with its
 * public pinInput and prefs.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ClickDispatcher;
import newps.classic.R;

/** First MPIN: save stores a 4-digit PIN (ClickDispatcher 16), then MainActivity. */
public class SetMPin extends AppCompatActivity {
    public EditText pinInput;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmpin);
        // This is the same preferences file that the Settings and WithdrawDetails screens open.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        pinInput = findViewById(R.id.pin);
        findViewById(R.id.save_button).setOnClickListener(new ClickDispatcher(16, this));
    }
}
