/*
 * Runs the single digit bulk screen, where one typed amount is bet on each digit key tapped.
 * onCreate reads the market, game and open flag extras, binds the ten keys and their amount cells,
 * and wires MainBulkClickListener cases and BulkAmountWatcher. selectDigit checks the amount
 * against DialogHelper.minBid and maxBid, then adds or updates the digit in the parallel numbers,
 * amounts and sessions lists. It writes the amount into that digit's cell and recomputes the bid
 * text and total.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

import java.util.ArrayList;

import app.ui.BulkAmountWatcher;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.MainBulkClickListener;
import app.ui.NumberLongClickListener;
import newps.classic.R;

/** Single digit bulk: one amount, then a tap on each digit 0-9 bets it. */
public class main_bulk extends AppCompatActivity {

    // MainBulkClickListener action of each digit key, by digit
    private static final int[] DIGIT_ACTIONS = {3, 4, 6, 7, 8, 9, 5, 11, 12, 13};
    /**
     * KEYS[d] and CELLS[d] both belong to digit d. The setup loop relies on these arrays and
     * DIGIT_ACTIONS having ten entries in digit order.
     */
    private static final int[] KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
            R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
    private static final int[] CELLS = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
            R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};

    /** 0 OPEN, 1 CLOSE: set by the session dialog and the open/close buttons. */
    public int sessionType;
    public TextView sessionText;
    /**
     * Each pair of list fields names one object, so reassigning one name would split it from the
     * other.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> sessions = new ArrayList<>();
    public ArrayList<String> sessionList = sessions;
    /**
     * These hold the same views as CELLS, copied from the loop's array after setup.
     */
    public TextView digitAmount0;
    public TextView digitAmount1;
    public TextView digitAmount2;
    public TextView digitAmount3;
    public TextView digitAmount4;
    public TextView digitAmount5;
    public TextView digitAmount6;
    public TextView digitAmount7;
    public TextView digitAmount8;
    public TextView digitAmount9;
    public View totalLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public int totalAmount;
    public TextView openSessionButton;
    public TextView closeSessionButton;
    public String openStatus;
    public String gameType;
    public String marketName;
    public String market;
    public String game;
    public String betNumbers;
    public String betSessions;
    public EditText amountField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bulk);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        openStatus = UiHelper.extra(this, "open_av", "1");
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(7, this));
        sessionText = findViewById(R.id.session);
        TextView[] cells = new TextView[10];
        for (int d = 0; d < 10; d++) {
            cells[d] = findViewById(CELLS[d]);
            View key = findViewById(KEYS[d]);
            // Key d gets click action DIGIT_ACTIONS[d], and its long-click listener is built with
            // digit (d + 5) % 10: key 3 uses 8 and key 7 uses 2.
            key.setOnClickListener(new MainBulkClickListener(this, DIGIT_ACTIONS[d]));
            key.setOnLongClickListener(new NumberLongClickListener(this, (d + 5) % 10));
        }
        digitAmount0 = cells[0];
        digitAmount1 = cells[1];
        digitAmount2 = cells[2];
        digitAmount3 = cells[3];
        digitAmount4 = cells[4];
        digitAmount5 = cells[5];
        digitAmount6 = cells[6];
        digitAmount7 = cells[7];
        digitAmount8 = cells[8];
        digitAmount9 = cells[9];
        totalLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        openSessionButton = findViewById(R.id.open_button);
        closeSessionButton = findViewById(R.id.close_button);
        amountField = findViewById(R.id.amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        openSessionButton.setOnClickListener(new MainBulkClickListener(this, 0));
        closeSessionButton.setOnClickListener(new MainBulkClickListener(this, 1));
        findViewById(R.id.submit).setOnClickListener(new MainBulkClickListener(this, 2));
        sessionText.setOnClickListener(new MainBulkClickListener(this, 10));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        amountField.addTextChangedListener(new BulkAmountWatcher(this, 0));
        amountField.addTextChangedListener(new BulkAmountWatcher(this, 1));
        // A missing "open_av" reads "1" and starts in OPEN. The close path also rewrites the
        // session label.
        if (openStatus.equals("1")) {
            openSessionButton.performClick();
        } else {
            closeSessionButton.performClick();
            sessionText.setText("CLOSE");
        }
    }

    /** Bets the typed amount on digit (or changes that digit's bet) and refreshes the totals. */
    public void selectDigit(String digit) {
        // The empty check runs first, so parseNumber only sees a non-empty field. The amount must
        // lie within minBid and maxBid inclusive, or the error is set and nothing is stored.
        if (UiHelper.isEmpty(amountField) || UiHelper.parseNumber(amountField) < DialogHelper.minBid || UiHelper.parseNumber(amountField) > DialogHelper.maxBid) {
            amountField.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
            return;
        }
        // Stores the field text as typed, not a parsed value.
        String amount = amountField.getText().toString();
        // gameType "jodi" stores an empty session; other games store "OPEN" or "CLOSE" from
        // sessionType.
        String type = gameType.equals("jodi") ? "" : sessionType == 0 ? "OPEN" : "CLOSE";
        // A digit already bet is updated in place, so numbers never holds a digit twice. A second
        // tap on 4 with 50 replaces its amount instead of adding a bid.
        int index = numbers.indexOf(digit);
        if (index < 0) {
            numbers.add(digit);
            amounts.add(amount);
            sessions.add(type);
        } else {
            amounts.set(index, amount);
            sessions.set(index, type);
        }
        ((TextView) findViewById(CELLS[Integer.parseInt(digit)])).setText(amount);
        totalLayout.setVisibility(View.VISIBLE);
        UiHelper.joinInto(numbers, new StringBuilder(), "", totalBidsText);
        // The total is rebuilt from every stored amount on each tap, so an update replaces the old
        // value in the sum: 50 and 20 give 70.
        totalAmount = 0;
        for (String value : amounts) {
            // Each stored amount passed the range check when it was entered.
            totalAmount += Integer.parseInt(value);
        }
        UiHelper.setTotal(new StringBuilder(), totalAmount, "", totalAmountText);
    }
}
