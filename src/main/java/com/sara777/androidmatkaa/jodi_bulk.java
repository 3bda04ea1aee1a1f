/*
 * Sets up the jodi bulk bet screen. onCreate reads the market, game and open flag extras with
 * defaults, loads validNumbers and binds the views. It wires JodiBulkClickListener cases 0-4 and
 * three JodiTextWatcher cases on the amount and number fields. Bids are kept in parallel session,
 * amount and number lists, and most views are held under two field names. The last line clicks
 * open or close, so a session is set before any bid.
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
import app.ui.DispatchListener;
import app.ui.JodiBulkClickListener;
import app.ui.JodiTextWatcher;
import newps.classic.R;

/** Jodi bids: a bid is added as soon as a valid jodi and amount are typed. */
public class jodi_bulk extends AppCompatActivity {

    /**
     * Each pair of fields points at one list, so an add through either name is seen by code that
     * uses the other. Reassigning one name would split the pair.
     */
    public ArrayList<String> sessionList = new ArrayList<>();
    public ArrayList<String> types = sessionList;
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> amounts = amountList;
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> numbers = numberList;
    /** 0 OPEN, 1 CLOSE: set by the open/close buttons. */
    public int sessionType;
    public TextView openButton;
    public TextView closeButton;
    public String openStatus;
    public RecyclerView betRecycler;
    public RecyclerView recyclerView;
    public View bottomLayout;
    public View bottomBar;
    public TextView totalBidsText;
    public TextView totalBids;
    public TextView totalAmountText;
    public TextView totalAmountView;
    public int totalAmount;
    public EditText numberInput;
    public EditText amountInput;
    public List<String> validNumbers;
    public String gameType;
    public String marketName;
    public String market;
    public String game;
    public String numbersJoined;
    public String sessionsJoined;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_bulk);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        // A missing "open_av" extra reads "1", so the screen opens in the OPEN session.
        openStatus = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(5, this));
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        betRecycler = findViewById(R.id.recycler);
        recyclerView = betRecycler;
        bottomLayout = findViewById(R.id.submit_layout);
        bottomBar = bottomLayout;
        totalBidsText = findViewById(R.id.total_bid);
        totalBids = totalBidsText;
        totalAmountText = findViewById(R.id.total_amount);
        totalAmountView = totalAmountText;
        numberInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        openButton.setOnClickListener(new JodiBulkClickListener(this, 0));
        closeButton.setOnClickListener(new JodiBulkClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new JodiBulkClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new JodiBulkClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(new JodiBulkClickListener(this, 4));
        // The amount field gets watcher cases 0 and 1, which run in the order added on each
        // change. The number field gets case 2.
        amountInput.addTextChangedListener(new JodiTextWatcher(this, 0));
        amountInput.addTextChangedListener(new JodiTextWatcher(this, 1));
        numberInput.addTextChangedListener(new JodiTextWatcher(this, 2));
        (openStatus.equals("1") ? openButton : closeButton).performClick();
    }
}
