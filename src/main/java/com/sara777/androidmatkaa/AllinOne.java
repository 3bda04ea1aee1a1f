/*
 * Runs a bet entry screen. onCreate reads the market, game and open-availability extras, loads the
 * valid numbers, binds the views, and wires click handlers and amount watchers that are built with
 * this activity. Bids are kept as three parallel lists (number, amount, session) that addNumber
 * extends together, so index i of each list describes one bid. When the open session is not
 * available, the close button is clicked at start, so CLOSE is chosen before any bid can be added.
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
import app.ui.AllinOneClickHandler;
import app.ui.AllinOneClickListener;
import app.ui.AmountLimitWatcher;
import newps.classic.R;
import video.render.DispatchTask;

/** All in one: any single digit, jodi or panna of the list, one amount each. */
public class AllinOne extends AppCompatActivity {
    /** 0 OPEN, 1 CLOSE: set by the session dialog and the open/close buttons. */
    public int session;
    public TextView sessionView;
    public TextView openButton;
    public TextView closeButton;
    /**
     * sessions refers to the same list object as sessionList, not a copy. The same holds for
     * amounts and numbers.
     */
    public ArrayList<String> sessionList = new ArrayList<>();
    public ArrayList<String> sessions = sessionList;
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> amounts = amountList;
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> numbers = numberList;
    /**
     * Holds the "open_av" extra. The value "1", which is also the default, means the open session
     * can still be bet on.
     */
    public String openAvailable;
    public RecyclerView betRecycler;
    public RecyclerView recyclerView;
    public String gameType;
    public String game;
    public int totalAmount;
    public String numbersCsv;
    public String sessionsCsv;
    public String marketName;
    public String market;
    public EditText numberInput;
    /**
     * Filled by BetScreens.numbers. addNumber rejects any number not found here.
     */
    public List<String> validNumbers;
    public EditText amountInput;
    public EditText amount;
    public View bottomBar;
    public View submitView;
    public TextView totalBidsText;
    public TextView totalBidsView;
    public TextView totalAmountText;
    public TextView totalAmountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allinone);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        openAvailable = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        // The result launcher is registered during onCreate, as the activity result API requires
        // before the activity starts. The returned launcher is not kept.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(10, this));
        sessionView = findViewById(R.id.session);
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        betRecycler = findViewById(R.id.recycler);
        // These aliases refer to the same views, so either name reaches the same widget.
        recyclerView = betRecycler;
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        amount = amountInput;
        bottomBar = findViewById(R.id.submit_layout);
        submitView = bottomBar;
        totalBidsText = findViewById(R.id.total_bid);
        totalBidsView = totalBidsText;
        totalAmountText = findViewById(R.id.total_amount);
        totalAmountView = totalAmountText;
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.add).setOnClickListener(new AllinOneClickHandler(this, 0));
        findViewById(R.id.add_bulk).setOnClickListener(new AllinOneClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new AllinOneClickHandler(this, 1));
        sessionView.setOnClickListener(new AllinOneClickHandler(this, 2));
        openButton.setOnClickListener(new AllinOneClickHandler(this, 3));
        closeButton.setOnClickListener(new AllinOneClickHandler(this, 4));
        findViewById(R.id.back).setOnClickListener(new AllinOneClickListener(this, 1));
        // Two watchers, kinds 0 and 1, are added to the same amount box, and both run on every
        // edit.
        amountInput.addTextChangedListener(new AmountLimitWatcher(this, 0));
        amountInput.addTextChangedListener(new AmountLimitWatcher(this, 1));
        // Any value other than "1" takes the close branch. performClick runs the button's handler
        // as if it were tapped.
        if (openAvailable.equals("1")) {
            openButton.performClick();
        } else {
            closeButton.performClick();
            // The CLOSE label is set directly here. The open branch sets no label at this point.
            sessionView.setText("CLOSE");
        }
    }

    /** Adds number as a bid at the typed amount when it is one of the list's numbers. */
    public static void addNumber(AllinOne screen, String number) {
        // Numbers not in validNumbers are dropped silently. Duplicates are accepted and added
        // again as separate bids.
        if (!screen.validNumbers.contains(number)) {
            return;
        }
        screen.numbers.add(number);
        // The amount is taken as the typed text at the time of the call, without any parsing.
        screen.amounts.add(screen.amountInput.getText().toString());
        // Jodi bets get an empty session. Other games get OPEN for session 0 and CLOSE for any
        // other value, so session 1 gives CLOSE.
        screen.sessions.add(screen.gameType.equals("jodi") ? "" : screen.session == 0 ? "OPEN" : "CLOSE");
    }
}
