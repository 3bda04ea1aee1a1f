package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bets.BetScreens;
import app.ui.CrossingJodiClickListener;
import app.ui.JodiInputWatcher;
import newps.classic.R;
import video.render.DispatchTask;

/** Crossing jodi: the checked digits are crossed with each other into jodis. */
public class CrossingJodi extends AppCompatActivity {
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> sessionList = types;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public TextView openButton;
    public TextView closeButton;
    /** "1" while the open session takes bets (extra "open_av"). */
    public String openAvailable;
    public RecyclerView recyclerView;
    public EditText amountInput;
    public CompoundButton digit0;
    public CompoundButton digit1;
    public CompoundButton digit2;
    public CompoundButton digit3;
    public CompoundButton digit4;
    public CompoundButton digit5;
    public CompoundButton digit6;
    public CompoundButton digit7;
    public CompoundButton digit8;
    public CompoundButton digit9;
    public int totalAmount;
    public String numbersJoined;
    public String typesJoined;
    public String marketName;
    public String market;
    public String game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crossingjodi);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        openAvailable = UiHelper.extra(this, "open_av", "1");
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(11, this));
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        recyclerView = findViewById(R.id.recycler);
        amountInput = findViewById(R.id.amount);
        digit0 = findViewById(R.id.digit_0);
        digit1 = findViewById(R.id.digit_1);
        digit2 = findViewById(R.id.digit_2);
        digit3 = findViewById(R.id.digit_3);
        digit4 = findViewById(R.id.digit_4);
        digit5 = findViewById(R.id.digit_5);
        digit6 = findViewById(R.id.digit_6);
        digit7 = findViewById(R.id.digit_7);
        digit8 = findViewById(R.id.digit_8);
        digit9 = findViewById(R.id.digit_9);
        ((TextView) findViewById(R.id.title)).setText(market);
        openButton.setOnClickListener(new CrossingJodiClickListener(this, 0));
        closeButton.setOnClickListener(new CrossingJodiClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new CrossingJodiClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new CrossingJodiClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(new CrossingJodiClickListener(this, 4));
        amountInput.addTextChangedListener(new JodiInputWatcher(this, 0));
        amountInput.addTextChangedListener(new JodiInputWatcher(this, 1));
    }

    /** Adds the jodis of digit with every checked digit, at the typed amount. */
    public void addDigit(String digit) {
        CompoundButton[] boxes = {digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9};
        for (int i = 0; i < 10; i++) {
            if (boxes[i].isChecked()) {
                numbers.add(digit + i);
                UiHelper.addAmount(amountInput, amounts);
                types.add("");
            }
        }
        totalAmount = BetScreens.show(this, recyclerView, numbers, amounts, types);
    }
}
