/*
 * Builds digit based jodi bets. JodiDigitWatcher 1 and 2 follow the two digit fields, and the
 * amount field gets both watcher 0 and watcher 3. DigitJodiClickListener actions 0 to 3 are open,
 * close, add and submit, and the jodis come from BetScreens.numbers. The last step of onCreate
 * clicks the session button matching open_av in code, after every listener is attached, so the
 * same listener a tap would run picks OPEN when open_av is "1" and CLOSE otherwise.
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

import app.bets.BetScreens;
import app.ui.DigitJodiClickListener;
import app.ui.JodiDigitWatcher;
import newps.classic.R;
import video.render.DispatchTask;

/** Digit based jodi: every jodi starting with the first digit or ending with the second. */
public class digit_based_jodi extends AppCompatActivity {
    /**
     * sessions, amounts and numbers are each one list under two names, so an add through either
     * name changes both.
     */
    public ArrayList<String> sessions = new ArrayList<>();
    public ArrayList<String> sessionList = sessions;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public int totalAmount;
    public String betNumbers;
    public String betSessions;
    public String marketName;
    public String market;
    public String game;
    public String gameType;
    /** 0 OPEN, 1 CLOSE: set by the open/close buttons. */
    public int selectedSession;
    public TextView openSessionButton;
    public TextView closeSessionButton;
    public String openStatus;
    public RecyclerView betList;
    public View totalLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public EditText firstDigitInput;
    public EditText secondDigitInput;
    /**
     * secondDigitField and amountField are the same views as secondDigitInput and amountInput, not
     * separate fields on screen.
     */
    public EditText secondDigitField;
    public EditText amountInput;
    public EditText amountField;
    public ArrayList<String> jodiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digit_based_jodi);
        market = UiHelper.extra(this, "market", "");
        // marketName and gameType copy the two extras, so each value is reachable under both
        // names.
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        openStatus = UiHelper.extra(this, "open_av", "1");
        jodiList = BetScreens.numbers(this);
        // Kind 21 has no case of its own in DispatchTask: its default branch belongs to this screen
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(21, this));
        openSessionButton = findViewById(R.id.open_button);
        closeSessionButton = findViewById(R.id.close_button);
        betList = findViewById(R.id.recycler);
        totalLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        firstDigitInput = findViewById(R.id.first_digit);
        secondDigitInput = findViewById(R.id.second_digit);
        secondDigitField = secondDigitInput;
        amountInput = findViewById(R.id.amount);
        amountField = amountInput;
        ((TextView) findViewById(R.id.title)).setText(market);
        openSessionButton.setOnClickListener(new DigitJodiClickListener(this, 0));
        closeSessionButton.setOnClickListener(new DigitJodiClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new DigitJodiClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new DigitJodiClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        firstDigitInput.addTextChangedListener(new JodiDigitWatcher(this, 1));
        secondDigitInput.addTextChangedListener(new JodiDigitWatcher(this, 2));
        // Two watchers on one field both run on every edit, in the order they were added: 0 first,
        // then 3.
        amountInput.addTextChangedListener(new JodiDigitWatcher(this, 0));
        amountInput.addTextChangedListener(new JodiDigitWatcher(this, 3));
        (openStatus.equals("1") ? openSessionButton : closeSessionButton).performClick();
    }
}
