/*
 * Shows the MPIN change form. prefs and both EditTexts are public so that MpinClickListener, which
 * gets this activity and an index, can read them. All eight buttons share that one listener class
 * and are told apart only by the index.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.MpinClickListener;
import newps.classic.R;

/** Change the MPIN (current + new); the other buttons navigate or log out (MpinClickListener 0-6). */
public class LockScreenReset extends AppCompatActivity {
    public SharedPreferences prefs;
    public EditText mpinEntry;
    public EditText confirmEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreenreset);
        // This is the same private preferences file that LockScreen and MainActivity open.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        mpinEntry = findViewById(R.id.current_mpin);
        // confirmEntry is bound to the new-MPIN field, not to a repeat of it.
        confirmEntry = findViewById(R.id.new_mpin);
        findViewById(R.id.back).setOnClickListener(new MpinClickListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new MpinClickListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new MpinClickListener(this, 2));
        findViewById(R.id.my_bids).setOnClickListener(new MpinClickListener(this, 3));
        findViewById(R.id.funds).setOnClickListener(new MpinClickListener(this, 4));
        findViewById(R.id.whatsapp).setOnClickListener(new MpinClickListener(this, 5));
        findViewById(R.id.logout).setOnClickListener(new MpinClickListener(this, 6));
        // Submit is index 7, beyond the 0-6 navigation indices.
        findViewById(R.id.submit_button).setOnClickListener(new MpinClickListener(this, 7));
    }
}
