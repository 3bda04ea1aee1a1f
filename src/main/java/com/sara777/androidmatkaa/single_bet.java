/*
 * Collects single-number bids. onCreate reads the market, game and open_av extras, loads the valid
 * numbers, and wires the number and amount watchers, the session selector, add and submit. addBid
 * checks the typed number and amount and appends them, with their session, to three parallel
 * lists. It then redraws the list and total through BetScreens.show. submitBids passes the lists
 * and total to BetScreens.confirm once the wallet covers them.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bets.BetScreens;
import app.ui.DialogHelper;
import app.ui.DismissDialogListener;
import app.ui.DispatchListener;
import app.ui.NavigationClickHandler;
import app.ui.SingleBetInputWatcher;
import app.ui.SingleBetTypeClickListener;
import newps.classic.R;

/** One number and one amount per bid (single digit, jodi, single/double/triple patti). */
public class single_bet extends AppCompatActivity {

    public EditText numberInput;
    public EditText amountInput;
    /** 0 OPEN, 1 CLOSE: set by the session dialog. */
    public int sessionType;
    public TextView sessionText;
    /**
     * numberList, amountList and sessionList are parallel: index i of each describes the same bid,
     * so they must always grow together.
     */
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> sessionList = new ArrayList<>();
    public String market;
    public String game;
    public String openAvailable;
    public ArrayList<String> validNumbers;
    public int totalAmount;
    public RecyclerView bidList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_bet);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "");
        // Defaults to "1", meaning the open session is available, when the extra is absent.
        openAvailable = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(13, this));
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        sessionText = findViewById(R.id.session);
        bidList = findViewById(R.id.recycler);
        ((TextView) findViewById(R.id.title)).setText(market);
        // When the open session is not available, the screen starts in CLOSE both in sessionType
        // and on the label.
        if (!openAvailable.equals("1")) {
            sessionType = 1;
            sessionText.setText("CLOSE");
        }
        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(4, this));
        amountInput.addTextChangedListener(new SingleBetInputWatcher(this, 0));
        amountInput.addTextChangedListener(new SingleBetInputWatcher(this, 4));
        // The watcher kind follows the game: single gives 1, jodi gives 2 and every other game
        // gives 3. Kinds 0 and 4 are used by the amount field's watchers.
        int width = game.equals("single") ? 1 : game.equals("jodi") ? 2 : 3;
        numberInput.addTextChangedListener(new SingleBetInputWatcher(this, width));
        sessionText.setOnClickListener(v -> showSessionDialog());
        findViewById(R.id.add).setOnClickListener(v -> addBid());
        findViewById(R.id.submit).setOnClickListener(v -> submitBids());
    }

    private void showSessionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_session, null);
        View open = view.findViewById(R.id.open);
        View close = view.findViewById(R.id.close_session);
        // OPEN is hidden when open_av is not "1". CLOSE is hidden for jodi or when a timing extra
        // is present, so the dialog can end up offering neither choice.
        open.setVisibility(openAvailable.equals("1") ? View.VISIBLE : View.GONE);
        close.setVisibility(game.equals("jodi") || getIntent().hasExtra("timing") ? View.GONE : View.VISIBLE);
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(this), view, true);
        // A transparent window leaves only the inflated layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        open.setOnClickListener(new SingleBetTypeClickListener(this, dialog, 0));
        close.setOnClickListener(new SingleBetTypeClickListener(this, dialog, 1));
        view.findViewById(R.id.close).setOnClickListener(new DismissDialogListener(dialog, 22));
    }

    private void addBid() {
        String number = numberInput.getText().toString();
        // Matching is by exact string, so a number not listed in validNumbers, even one that
        // differs only in length, is refused and nothing is added.
        if (!validNumbers.contains(number)) {
            numberInput.setError("Enter valid number");
            return;
        }
        // An empty field fails first. Otherwise the amount must lie between minBid and maxBid
        // inclusive: with limits 10 and 1000, 5 and 1001 fail, while 10 and 1000 pass.
        if (UiHelper.isEmpty(amountInput) || UiHelper.parseNumber(amountInput) < DialogHelper.minBid || UiHelper.parseNumber(amountInput) > DialogHelper.maxBid) {
            amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
            return;
        }
        numberList.add(number);
        UiHelper.addAmount(amountInput, amountList);
        // Jodi bids carry an empty session; other bids get OPEN or CLOSE from sessionType at the
        // moment they are added.
        sessionList.add(game.equals("jodi") ? "" : sessionType == 0 ? "OPEN" : "CLOSE");
        // The total is the value BetScreens.show returns from the lists, not a sum kept here.
        totalAmount = BetScreens.show(this, bidList, numberList, amountList, sessionList);
        // Clearing both fields and focusing the number field readies the screen for the next bid.
        numberInput.setText("");
        amountInput.setText("");
        numberInput.requestFocus();
    }

    private void submitBids() {
        // Nothing happens when no bids have been added, or when BetScreens.walletCovers refuses
        // the total.
        if (!numberList.isEmpty() && BetScreens.walletCovers(this, totalAmount)) {
            BetScreens.confirm(this, market, numberList, amountList, sessionList, totalAmount, this, 21);
        }
    }
}
