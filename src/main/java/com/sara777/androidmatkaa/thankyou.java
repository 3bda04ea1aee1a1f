/*
 * Post-bet screen that keeps the market and its is_open and is_close values from the intent for
 * its two buttons to use. Each value is read through UiHelper.extra with an empty-string fallback.
 * Back and submit both go to ThankYouClickListener, told apart by case 0 and case 1.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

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
        // An empty market is the case that sends submit home instead of to the games screen.
        market = UiHelper.extra(this, "market", "");
        isOpen = UiHelper.extra(this, "is_open", "");
        isClose = UiHelper.extra(this, "is_close", "");
        findViewById(R.id.back).setOnClickListener(new ThankYouClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new ThankYouClickListener(this, 1));
        // The callback must be registered in onCreate, before the activity is started.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(17, this));
    }
}
