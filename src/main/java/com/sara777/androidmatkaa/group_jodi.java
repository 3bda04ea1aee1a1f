/*
 * Sets up the group bet screens, where typing one number stakes its whole group. onCreate reads
 * the market, game and open flag extras, binds the views and builds the lookup tables with
 * buildGroups. It then wires GroupJodiClickListener cases 0-5 and DigitInputWatcher instances that
 * act on this activity's shared fields. Bids collect in the parallel numbers, amounts and sessions
 * lists. The final performClick selects a session before any input arrives.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import app.bets.BetScreens;
import app.ui.DigitInputWatcher;
import app.ui.DispatchListener;
import app.ui.GroupJodiClickListener;
import newps.classic.R;

/**
 * Group jodi ("jodi": the jodi's family), Two Digit Panel (the pannas holding both digits) and
 * Panel Group (the panna's family): one number adds its whole group.
 */
public class group_jodi extends AppCompatActivity {

    /**
     * Each pair of list fields names one object, so an add through either name shows through the
     * other. Giving one name a new list would split them.
     */
    public ArrayList<String> sessions = new ArrayList<>();
    public ArrayList<String> sessionList = sessions;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    /** 0 OPEN, 1 CLOSE: set by the session dialog and the open/close buttons. */
    public int selectedSession;
    public TextView sessionText;
    public TextView openButton;
    public TextView closeButton;
    public String openEnabled;
    public RecyclerView betList;
    public View submitLayout;
    public TextView totalBidsText;
    public int totalAmount;
    public TextView totalAmountText;
    /** The groups a number is looked up in (jodi families, or panna families for Panel Group). */
    public ArrayList<ArrayList<String>> groupedNumbers = new ArrayList<>();
    /** Two Digit Panel: jodi to the pannas holding both of its digits. */
    public HashMap<String, ArrayList<String>> groupMap = new HashMap<>();
    public EditText numberField;
    public EditText amountField;
    public EditText amountInput;
    public List<String> validNumbers;
    public String gameType;
    public String gameName;
    public String numbersCsv;
    public String amountsCsv;
    public String sessionsCsv;
    public String marketName;
    public String market;
    public String game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_jodi);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        gameName = game;
        // A missing "open_av" extra reads "1", so the screen starts in the OPEN session.
        openEnabled = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(3, this));
        sessionText = findViewById(R.id.session);
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        betList = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        numberField = findViewById(R.id.number);
        amountField = findViewById(R.id.amount);
        amountInput = amountField;
        ((TextView) findViewById(R.id.title)).setText(market);
        buildGroups();
        openButton.setOnClickListener(new GroupJodiClickListener(this, 0));
        closeButton.setOnClickListener(new GroupJodiClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new GroupJodiClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new GroupJodiClickListener(this, 3));
        sessionText.setOnClickListener(new GroupJodiClickListener(this, 4));
        findViewById(R.id.back).setOnClickListener(new GroupJodiClickListener(this, 5));
        // Panel Group numbers get DigitInputWatcher case 2 and the other games case 0. The amount
        // field gets two watchers, cases 3 and 4, and both run on every edit in that order.
        numberField.addTextChangedListener(new DigitInputWatcher(this, gameType.equals("Panel Group") ? 2 : 0));
        amountField.addTextChangedListener(new DigitInputWatcher(this, 3));
        amountField.addTextChangedListener(new DigitInputWatcher(this, 4));
        // performClick runs the same listener a user tap would, so the starting session goes
        // through the same code as a later change. Only the close path also rewrites the session
        // label.
        if (openEnabled.equals("1")) {
            openButton.performClick();
        } else {
            closeButton.performClick();
            sessionText.setText("CLOSE");
        }
    }

    private void buildGroups() {
        // Holds all 220 pannas: 120 single, then 90 double, then 10 triple.
        ArrayList<String> pannas = games.pannas(3);
        pannas.addAll(games.pannas(2));
        pannas.addAll(games.pannas(1));
        // Panel Group stores one group per panna, taken from FamilySangam.getFamily. addGroup
        // skips a list equal to one already stored, so identical families are kept once.
        if (gameType.equals("Panel Group")) {
            for (String panna : pannas) {
                addGroup(new ArrayList<>(Arrays.asList(FamilySangam.getFamily(panna))));
            }
            return;
        }
        // For jodi i, each digit is paired with itself plus 5 mod 10, in both orders. Jodi 12
        // gives {12, 17, 21, 26, 62, 67, 71, 76}. When the digits are equal or differ by 5, as in
        // 00 or 05, the set shrinks to four.
        for (int i = 0; i < 100; i++) {
            int a = i / 10;
            int b = i % 10;
            // The TreeSet drops duplicates and sorts, so every jodi of one family yields an equal
            // list and addGroup keeps that family once.
            TreeSet<String> family = new TreeSet<>();
            for (int x : new int[]{a, (a + 5) % 10}) {
                for (int y : new int[]{b, (b + 5) % 10}) {
                    family.add("" + x + y);
                    family.add("" + y + x);
                }
            }
            addGroup(new ArrayList<>(family));
            // Two Digit Panel: the pannas holding both digits of the jodi
            String jodi = "" + a + b;
            ArrayList<String> panels = new ArrayList<>();
            for (String panna : pannas) {
                // Finds the first digit, removes that one occurrence and looks for the second
                // digit in the rest. A repeated jodi such as 11 therefore matches "113" but not
                // "123".
                int at = panna.indexOf(jodi.charAt(0));
                if (at >= 0 && (panna.substring(0, at) + panna.substring(at + 1)).indexOf(jodi.charAt(1)) >= 0) {
                    panels.add(panna);
                }
            }
            // The key is the two-character jodi, "05" for i = 5, the same form
            // games.addJodiNumbers produces.
            groupMap.put(jodi, panels);
        }
    }

    private void addGroup(ArrayList<String> group) {
        // contains compares lists by their elements in order and scans every stored group, so each
        // add costs one pass over groupedNumbers.
        if (!groupedNumbers.contains(group)) {
            groupedNumbers.add(group);
        }
    }
}
