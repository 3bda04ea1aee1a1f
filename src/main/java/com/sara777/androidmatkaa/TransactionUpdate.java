/*
 * Shows whether a payment succeeded, then starts OtpCountDownTimer with this activity.
 * redirectText is public and is bound before the timer starts.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.OtpCountDownTimer;
import newps.classic.R;

/** Result of a gateway payment (extra "type" "success" or "fail"); goes back home after 5 s. */
public class TransactionUpdate extends AppCompatActivity {
    public TextView redirectText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionupdate);
        redirectText = findViewById(R.id.redirect);
        TextView statusText = findViewById(R.id.status);
        // Calling equals on the literal means a missing extra (null) does not throw. Any value
        // other than exactly "success" shows the failure text.
        statusText.setText("success".equals(getIntent().getStringExtra("type"))
                ? R.string.area5_payment_success : R.string.area5_payment_failed);
        new OtpCountDownTimer(this).start();
    }
}
