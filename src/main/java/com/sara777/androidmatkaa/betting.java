/*
 * Lets the user type an amount against every number of the market's list in one grid and keeps a
 * live total. onCreate reads the market, game and open_av extras and takes the numbers from
 * BetScreens.numbers. It binds those numbers, together with gridAmounts, to a ColumnListAdapter
 * whose third column is this activity. Back, single and session taps go to BettingClickListener
 * actions 0, 1 and 2, and submit goes to ClosedMarketOrSubmitClickListener 0.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClosedMarketOrSubmitClickListener;

import java.util.ArrayList;

import app.bets.BetScreens;
import app.ui.BettingClickListener;
import app.ui.ColumnListAdapter;
import newps.classic.R;

/** Every number of the market's list with its own amount box (opened from the bazar list). */
public class betting extends AppCompatActivity {
    public int screenState;
    public String market;
    public String game;
    /** Extra "list": the numbers of the grid, sent on to single_bet. */
    public ArrayList<String> list;
    public String openAvailable;
    /** 0 OPEN, 1 CLOSE: set by the session dialog. */
    public int sessionType;
    public TextView sessionText;
    /** The amount typed in each grid row, by row position (ColumnListAdapter's second column). */
    public ArrayList<String> gridAmounts = new ArrayList<>();
    /** The bets with an amount, filled by the submit listener. */
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> sessionList = new ArrayList<>();
    public int totalAmount;
    public TextView totalText;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "");
        openAvailable = UiHelper.extra(this, "open_av", "1");
        list = BetScreens.numbers(this);
        sessionText = findViewById(R.id.session);
        totalText = findViewById(R.id.total_amount);
        recyclerView = findViewById(R.id.recycler);
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.back).setOnClickListener(new BettingClickListener(this, 0));
        findViewById(R.id.single).setOnClickListener(new BettingClickListener(this, 1));
        sessionText.setOnClickListener(new BettingClickListener(this, 2));
        // gridAmounts is handed to the adapter as its amount column, so the adapter and
        // onAmountChanged work on the same list object. Giving the adapter a different list would
        // detach the total from what is shown in the grid.
        ColumnListAdapter adapter = new ColumnListAdapter(list, gridAmounts, null, 3);
        adapter.thirdColumn = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.submit).setOnClickListener(new ClosedMarketOrSubmitClickListener(0, this));
    }

    /** Called when a grid amount changes: shows the sum of all amounts. */
    public void onAmountChanged(int position) {
        // The total is rebuilt from every row on each change instead of being adjusted by the
        // changed row alone, so an edit in any row is reflected. For example, amounts "10", "0"
        // and "25" give 35.
        totalAmount = 0;
        for (String amount : gridAmounts) {
            totalAmount += Integer.parseInt(amount);
        }
        totalText.setText("" + totalAmount);
    }
}
