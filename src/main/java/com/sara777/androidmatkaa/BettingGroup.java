/*
 * Builds the 100 two-digit jodis, 00 to 99, into ten lists by first digit and shows one list at a
 * time in a RecyclerView. Every typed amount is kept in betMap, so switching groups keeps earlier
 * entries. The group buttons select a list by index, the adapter reports edits through
 * onAmountChanged, and the total shown covers all groups. Back and submit go to
 * PlaceBetClickListener with kinds 0 and 1.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.handlers.BetListAdapter;
import app.ui.BettingGroupClickListener;
import app.ui.PlaceBetClickListener;
import newps.classic.R;

/** Jodis in ten groups (by first digit); each shown group has an amount box per jodi. */
public class BettingGroup extends AppCompatActivity {
    // Group button ids, first to tenth
    private static final int[] GROUP_BUTTONS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    /** The bets with an amount, filled by PlaceBetClickListener on submit. */
    public ArrayList<String> betAmounts = new ArrayList<>();
    /**
     * The names ending in List are aliases of the same ArrayList objects, not copies.
     */
    public ArrayList<String> amountList = betAmounts;
    public ArrayList<String> betNumbers = new ArrayList<>();
    public ArrayList<String> numberList = betNumbers;
    public ArrayList<String> betTypes = new ArrayList<>();
    public ArrayList<String> sessionList = betTypes;
    public int totalAmount;
    /** Typed amount of every jodi, kept across groups. */
    public HashMap betMap = new HashMap();
    public String gameType;
    public String marketName;
    public String market;
    public String game;
    /** 0 OPEN, anything else CLOSE. */
    public int session;
    public String joinedNumbers;
    public String joinedTypes;
    public ArrayList<String> firstGroup = new ArrayList<>();
    public ArrayList<String> secondGroup = new ArrayList<>();
    public ArrayList<String> thirdGroup = new ArrayList<>();
    public ArrayList<String> fourthGroup = new ArrayList<>();
    public ArrayList<String> fifthGroup = new ArrayList<>();
    public ArrayList<String> sixthGroup = new ArrayList<>();
    public ArrayList<String> seventhGroup = new ArrayList<>();
    public ArrayList<String> eighthGroup = new ArrayList<>();
    public ArrayList<String> ninthGroup = new ArrayList<>();
    public ArrayList<String> tenthGroup = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bettinggroup);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "jodi");
        gameType = game;
        marketName = market;
        ArrayList<ArrayList<String>> groups = new ArrayList<>();
        groups.add(firstGroup);
        groups.add(secondGroup);
        groups.add(thirdGroup);
        groups.add(fourthGroup);
        groups.add(fifthGroup);
        groups.add(sixthGroup);
        groups.add(seventhGroup);
        groups.add(eighthGroup);
        groups.add(ninthGroup);
        groups.add(tenthGroup);
        // i / 10 picks the group, and starting from "" makes + join the two digits instead of
        // adding them. So 7 becomes "07" in the first group, and 42 becomes "42" in the fifth.
        for (int i = 0; i < 100; i++) {
            groups.get(i / 10).add("" + i / 10 + i % 10);
        }
        recyclerView = findViewById(R.id.recycler);
        totalText = findViewById(R.id.total_amount);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.title)).setText(market);
        for (int i = 0; i < GROUP_BUTTONS.length; i++) {
            // Button index i is passed to the listener, matching the i-th group list.
            findViewById(GROUP_BUTTONS[i]).setOnClickListener(new BettingGroupClickListener(this, i));
        }
        findViewById(R.id.back).setOnClickListener(new PlaceBetClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new PlaceBetClickListener(this, 1));
        // The first group, 00 to 09, is shown when the screen opens.
        selectGroup(firstGroup);
    }

    /** Shows the amount boxes of group's jodis. */
    public void selectGroup(ArrayList<String> group) {
        // A new adapter is built on each switch. It shares betMap, so amounts typed in other
        // groups stay in place.
        recyclerView.setAdapter(new BetListAdapter(group, betMap, this));
    }

    /** Called when an amount box changes: shows the sum of all typed amounts. */
    public void onAmountChanged(int position) {
        // The total is recomputed from scratch over every group, so position is not used. Amounts
        // "10" and "25" give 35. A value that is not an int string makes parseInt throw
        // NumberFormatException.
        totalAmount = 0;
        for (Object amount : betMap.values()) {
            totalAmount += Integer.parseInt((String) amount);
        }
        totalText.setText("" + totalAmount);
    }
}
