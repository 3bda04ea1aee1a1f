/*
 * Builds SP, DP and TP bids. The user types one digit and an amount, and addBids adds every panna
 * from the checked families whose three digits sum to a number ending in that digit. Bids collect
 * in three parallel lists (number, amount, session). BetScreens.show redraws the bid list and
 * returns the new total. The session starts OPEN unless the open_av extra is not "1". The session
 * text and the submit button pass to listener classes that read these public fields.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bets.BetScreens;
import app.handlers.ClickDispatcher;
import app.ui.AmountTextWatcher;
import app.ui.DialogHelper;
import app.ui.SpDpTpSubmitListener;
import newps.classic.R;
import video.render.DispatchTask;

/** SP / DP / TP: every checked kind of panna whose digits add up to the chosen digit. */
public class SpDpTp extends AppCompatActivity {

    public String openStatus;
    public String gameType;
    /** 0 OPEN, 1 CLOSE: set by the session dialog. */
    public int sessionType;
    public TextView sessionText;
    public EditText digitInput;
    public EditText amountInput;
    public CheckBox spCheck;
    public CheckBox dpCheck;
    public CheckBox tpCheck;
    /**
     * numberList, amountList and sessionList are parallel: index i of each describes the same bid,
     * so they only grow together.
     */
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> sessionList = new ArrayList<>();
    public String market;
    public String game;
    public int totalAmount;
    public RecyclerView bidList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spdptp);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        openStatus = UiHelper.extra(this, "open_av", "1");
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(18, this));
        sessionText = findViewById(R.id.session);
        digitInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        spCheck = findViewById(R.id.sp_check);
        dpCheck = findViewById(R.id.dp_check);
        tpCheck = findViewById(R.id.tp_check);
        bidList = findViewById(R.id.recycler);
        ((TextView) findViewById(R.id.title)).setText(market);
        // When open_av is anything but "1", new bids start in the CLOSE session and the label says
        // so.
        if (!openStatus.equals("1")) {
            sessionType = 1;
            sessionText.setText("CLOSE");
        }
        sessionText.setOnClickListener(new ClickDispatcher(17, this));
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 0));
        amountInput.addTextChangedListener(new AmountTextWatcher(this, 1));
        findViewById(R.id.add).setOnClickListener(v -> addBids());
        findViewById(R.id.submit).setOnClickListener(new SpDpTpSubmitListener(this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    private void addBids() {
        // Exactly one character is required, and the parseInt below relies on it being a digit.
        if (digitInput.getText().length() != 1) {
            digitInput.setError("Enter valid number");
            return;
        }
        // The amount must be present and lie between minBid and maxBid inclusive. Both bounds are
        // read from DialogHelper on each click.
        if (UiHelper.isEmpty(amountInput) || UiHelper.parseNumber(amountInput) < DialogHelper.minBid || UiHelper.parseNumber(amountInput) > DialogHelper.maxBid) {
            amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
            return;
        }
        int digit = Integer.parseInt(digitInput.getText().toString());
        ArrayList<String> pannas = new ArrayList<>();
        // The checked families are joined in SP, DP, TP order. With no box checked the list is
        // empty, so no bid is added, but the fields are still cleared below.
        if (spCheck.isChecked()) {
            pannas.addAll(games.pannas(3));
        }
        if (dpCheck.isChecked()) {
            pannas.addAll(games.pannas(2));
        }
        if (tpCheck.isChecked()) {
            pannas.addAll(games.pannas(1));
        }
        for (String panna : pannas) {
            // Subtracting 3 * '0' turns the three character codes into the digit sum. For example,
            // "128" gives 1+2+8 = 11, and 11 % 10 = 1, so it is added when digit is 1.
            int sum = panna.charAt(0) + panna.charAt(1) + panna.charAt(2) - 3 * '0';
            if (sum % 10 == digit) {
                numberList.add(panna);
                // addAmount is called once per matching panna, which keeps amountList the same
                // length as numberList.
                UiHelper.addAmount(amountInput, amountList);
                sessionList.add(sessionType == 0 ? "OPEN" : "CLOSE");
            }
        }
        // The whole list is redrawn after each add, and totalAmount is replaced with the sum that
        // show returns.
        totalAmount = BetScreens.show(this, bidList, numberList, amountList, sessionList);
        digitInput.setText("");
        amountInput.setText("");
    }
}
