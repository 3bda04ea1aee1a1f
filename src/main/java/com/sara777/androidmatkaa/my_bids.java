/*
 * Menu of bid-related screens. onCreate gives each button in ids a NavClickListener whose kind is
 * the button's index in that array. It also starts the played screen for main bids directly. Where
 * every other button goes is decided by the listener from the kind number alone.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.DispatchListener;
import app.ui.NavClickListener;
import newps.classic.R;

/** Bid menu: bid history, win history and results of the main, starline and jackpot games. */
public class my_bids extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bids);
        // Order matters: moving, adding or removing an id shifts the kind of every later button.
        // For example, R.id.win_main is kind 6.
        int[] ids = {R.id.back, R.id.home, R.id.passbook, R.id.my_bids, R.id.funds, R.id.whatsapp,
                R.id.win_main, R.id.win_starline, R.id.win_jackpot,
                R.id.result_main, R.id.result_starline, R.id.result_jackpot,
                R.id.bids_main, R.id.bids_starline, R.id.bids_jackpot};
        // NavClickListener kind = position in ids.
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new NavClickListener(this, i));
        }
        // Passes type main, which played stores in its type field in place of the empty default.
        findViewById(R.id.played_main).setOnClickListener(v -> startActivity(new Intent(this, played.class).putExtra("type", "main")));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(8, this));
    }
}
