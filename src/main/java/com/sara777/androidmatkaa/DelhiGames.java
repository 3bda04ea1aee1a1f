package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.GameOpenListener;
import app.ui.GameStartListener;
import newps.classic.R;
import video.render.DispatchTask;

/** Jackpot game picker: each tile fills the number list and opens its bet screen for the market. */
public class DelhiGames extends AppCompatActivity {
    /** One list under the two names the listeners use. */
    public ArrayList<String> betList = new ArrayList<>();
    public ArrayList<String> numbers = betList;
    public String market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhigames);
        market = getIntent().getStringExtra("market");
        findViewById(R.id.back).setOnClickListener(new GameStartListener(this, 0));
        findViewById(R.id.single).setOnClickListener(new GameStartListener(this, 1));
        findViewById(R.id.jodi).setOnClickListener(new GameStartListener(this, 2));
        findViewById(R.id.jodi_bulk).setOnClickListener(new GameOpenListener(this, 0));
        findViewById(R.id.digit_based_jodi).setOnClickListener(new GameOpenListener(this, 1));
        findViewById(R.id.group_jodi).setOnClickListener(new GameOpenListener(this, 2));
        findViewById(R.id.red_bracket).setOnClickListener(new GameOpenListener(this, 3));
        findViewById(R.id.odd_even).setOnClickListener(new GameOpenListener(this, 4));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(12, this));
    }

    /** Appends the jodi numbers 00 to 99. */
    public void prepareJodiGame() {
        for (int i = 0; i < 100; i++) {
            betList.add(i < 10 ? "0" + i : String.valueOf(i));
        }
    }

    public void fillJodiNumbers() {
        prepareJodiGame();
    }

    /** Fills the list with the single digits 0 to 9 (and nothing else). */
    public void prepareSingleGame() {
        betList.clear();
        for (int i = 0; i < 10; i++) {
            betList.add(String.valueOf(i));
        }
    }

    public void fillSingleNumbers() {
        prepareSingleGame();
    }
}
