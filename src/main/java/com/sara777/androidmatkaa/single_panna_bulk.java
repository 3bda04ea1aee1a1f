/*
 * Keypad screen for panna bids. onCreate reads the market, game and open_av extras and loads the
 * valid numbers. It wires every key, the session label, the open and close buttons, add, submit
 * and back to SinglePannaClickListener, each with a distinct kind. The listener works through this
 * activity's public fields, and selectDigit builds the panna being typed. onCreate ends by
 * clicking open or close, so the session starts out matching open_av.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bets.BetScreens;
import app.ui.BetAmountWatcher;
import app.ui.DispatchListener;
import app.ui.SinglePannaClickListener;
import newps.classic.R;

/** Panna bids typed on a digit keypad, one amount each. */
public class single_panna_bulk extends AppCompatActivity {

    // Digit key ids in the order of SinglePannaClickListener types 1 to 9
    private static final int[] KEYS = {R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
            R.id.key_7, R.id.key_8, R.id.key_9};

    public String openStatus;
    public String gameType;
    /** 0 OPEN, 1 CLOSE: set by the session dialog and the open/close buttons. */
    public int sessionType;
    public TextView sessionLabel;
    public TextView openButton;
    public TextView closeButton;
    public ArrayList<String> sessions = new ArrayList<>();
    /**
     * sessionList, amountList and numberList are second names for sessions, amounts and numbers.
     * Each pair is one list object, so a change made through either name shows in both.
     */
    public ArrayList<String> sessionList = sessions;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public RecyclerView recyclerView;
    public View bidsLayout;
    public TextView totalBids;
    public EditText numberInput;
    public EditText amountInput;
    public List<String> validNumbers;
    public int totalAmount;
    public TextView totalAmountText;
    public String numbersJoined;
    public String sessionsJoined;
    public String marketName;
    public String market;
    public String game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_panna_bulk);
        market = UiHelper.extra(this, "market", "");
        // marketName and gameType always hold the same values as market and game.
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        openStatus = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(14, this));
        sessionLabel = findViewById(R.id.session);
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        recyclerView = findViewById(R.id.recycler);
        bidsLayout = findViewById(R.id.submit_layout);
        totalBids = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        sessionLabel.setOnClickListener(new SinglePannaClickListener(this, 0));
        // Keys 1 to 9 get kinds 1 to 9 by their position in KEYS. Key 0 is kind 14. Kinds 10 to 13
        // and 15 go to open, close, add, submit and back.
        for (int i = 0; i < KEYS.length; i++) {
            findViewById(KEYS[i]).setOnClickListener(new SinglePannaClickListener(this, i + 1));
        }
        findViewById(R.id.key_0).setOnClickListener(new SinglePannaClickListener(this, 14));
        openButton.setOnClickListener(new SinglePannaClickListener(this, 10));
        closeButton.setOnClickListener(new SinglePannaClickListener(this, 11));
        findViewById(R.id.add).setOnClickListener(new SinglePannaClickListener(this, 12));
        findViewById(R.id.submit).setOnClickListener(new SinglePannaClickListener(this, 13));
        findViewById(R.id.back).setOnClickListener(new SinglePannaClickListener(this, 15));
        amountInput.addTextChangedListener(new BetAmountWatcher(this, 0));
        amountInput.addTextChangedListener(new BetAmountWatcher(this, 1));
        // performClick runs the open or close listener exactly as a tap would, so the starting
        // session is set through the same path as a user's choice. Only the close branch also sets
        // the label text.
        if (openStatus.equals("1")) {
            openButton.performClick();
        } else {
            closeButton.performClick();
            sessionLabel.setText("CLOSE");
        }
    }

    /** A keypad digit: appended to the panna being typed, which starts over after three digits. */
    public void selectDigit(String digit) {
        String typed = numberInput.getText().toString();
        // Once three digits are typed, the next digit starts a new panna. For example, "12" plus
        // "3" gives "123", and a following "4" gives "4".
        numberInput.setText(typed.length() >= 3 ? digit : typed + digit);
        // Moves the cursor after the last digit, since setText would otherwise leave it at the
        // start.
        numberInput.setSelection(numberInput.getText().length());
    }
}
