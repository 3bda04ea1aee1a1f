/*
 * Shows the change log from the log extra. The update button opens the link extra through an
 * ACTION_VIEW intent, which the system routes to an app that can handle it.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import newps.classic.R;

/** Update prompt: shows the change log; the button opens the update link. */
public class Update extends AppCompatActivity {
    public TextView logText;
    public Button updateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        logText = findViewById(R.id.update_log);
        updateButton = findViewById(R.id.update_button);
        String link = getIntent().getStringExtra("link");
        logText.setText(getIntent().getStringExtra("log"));
        // The link is read once in onCreate and kept by the lambda. Uri.parse does no validation,
        // so a bad link only shows up when the intent is started.
        updateButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }
}
