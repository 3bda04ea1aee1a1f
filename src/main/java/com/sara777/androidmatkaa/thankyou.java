package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.DispatchListener;
import app.ui.ThankYouClickListener;
import newps.classic.R;

/** Shown after a bet; continues to the market's games, or home when no market came with it. */
public class thankyou extends AppCompatActivity {
    public String market;
    public String isOpen;
    public String isClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        market = extra("market");
        isOpen = extra("is_open");
        isClose = extra("is_close");
        findViewById(R.id.back).setOnClickListener(new ThankYouClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new ThankYouClickListener(this, 1));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(17, this));
    }

    /** The string extra name, or "" when it is absent. */
    String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }
}
