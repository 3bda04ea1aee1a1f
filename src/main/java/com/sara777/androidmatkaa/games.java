/*
 * Shows one market's game menu and supplies the number sets the bet screens draw on. onCreate
 * reads the market name, open and close flags and times from intent extras. It then inflates one
 * tile per TILE_NAMES entry and gives it a GameMenuClickListener with the case at the same index
 * of TILE_CASES. The add*Numbers methods append to the shared numberList, while pannas and toPanna
 * build and normalise three-digit pannas in PANNA_DIGITS order.
 */
package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

import java.util.ArrayList;

import app.ui.DispatchListener;
import app.ui.GameMenuClickListener;
import newps.classic.R;

/** The games of one market: each tile opens a bet screen through GameMenuClickListener. */
public class games extends AppCompatActivity {

    /** Order of the panna digits: 0 counts as ten, so "190" and "100" are pannas. */
    public static final String PANNA_DIGITS = "1234567890";

    // Tile labels and the GameMenuClickListener case each tile runs (25 reaches the default case)
    private static final String[] TILE_NAMES = {"Single Digit", "Single Digit Bulk", "Jodi", "Jodi Bulk",
            "Single Patti", "Single Patti Bulk", "Double Patti", "Double Patti Bulk", "Triple Patti",
            "SP DP TP", "SP Motor", "DP Motor", "Choice Panna", "Odd Even", "Red Bracket", "Crossing Jodi",
            "Digit Based Jodi", "Group Jodi", "Two Digit Panel", "Panel Group", "All In One",
            "Half Sangam A", "Half Sangam B", "Full Sangam", "Family Sangam"};
    /**
     * Both arrays hold 25 entries and are read by the same index. The loop runs to
     * TILE_NAMES.length, so a shorter TILE_CASES would throw while the tiles are built.
     */
    private static final int[] TILE_CASES = {11, 12, 17, 16, 21, 23, 2, 3, 4, 0, 24, 25, 22, 13, 14, 15,
            10, 18, 19, 20, 9, 5, 6, 7, 8};

    /**
     * Nothing here clears numberList, so each add*Numbers call appends to whatever earlier calls
     * left.
     */
    public ArrayList<String> numberList = new ArrayList<>();
    /** "1" while the market takes bets (extra "is_close"). */
    public String marketAvailable;
    /** "1" while the open session takes bets (extra "is_open"). */
    public String openAvailable;
    public String marketName;
    public String openTime;
    public String closeTime;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        context = this;
        // Each extra has a default, so a missing one never leaves a field null; a missing flag
        // reads "0", not taking bets.
        marketName = UiHelper.extra(this, "market", "");
        openAvailable = UiHelper.extra(this, "is_open", "0");
        marketAvailable = UiHelper.extra(this, "is_close", "0");
        openTime = UiHelper.extra(this, "open_time", "");
        closeTime = UiHelper.extra(this, "close_time", "");
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(2, this));
        ((TextView) findViewById(R.id.title)).setText(marketName);
        findViewById(R.id.back).setOnClickListener(new GameMenuClickListener(this, 1));
        LinearLayout tiles = findViewById(R.id.tiles);
        // Tiles are inflated with attachToRoot false and added by hand, so each TextView gets its
        // text and listener before it joins the layout.
        for (int i = 0; i < TILE_NAMES.length; i++) {
            TextView tile = (TextView) getLayoutInflater().inflate(R.layout.area3_game_tile, tiles, false);
            tile.setText(TILE_NAMES[i]);
            tile.setOnClickListener(new GameMenuClickListener(this, TILE_CASES[i]));
            tiles.addView(tile);
        }
    }

    public void addSingleNumbers() {
        for (int i = 0; i < 10; i++) {
            numberList.add("" + i);
        }
    }

    public void addJodiNumbers() {
        for (int i = 0; i < 100; i++) {
            // Numbers below 10 get a leading zero so all 100 jodis have two characters: 7 becomes
            // "07".
            numberList.add(i < 10 ? "0" + i : "" + i);
        }
    }

    public void addSinglePattiNumbers() {
        // pannas(3) gives 120 entries, pannas(2) gives 90 and pannas(1) gives 10.
        numberList.addAll(pannas(3));
    }

    public void addDoublePattiNumbers() {
        numberList.addAll(pannas(2));
    }

    public void addTriplePattiNumbers() {
        numberList.addAll(pannas(1));
    }

    /** Pannas with the given count of different digits: 3 single patti, 2 double patti, 1 triple patti. */
    public static ArrayList<String> pannas(int distinct) {
        ArrayList<String> list = new ArrayList<>();
        // With b starting at a and c at b, each multiset of three indexes is visited once, 220 in
        // all, so no panna repeats. Because equal indexes sit next to each other, count is 1 plus
        // one per change between neighbours: (0,0,4) gives count 2.
        for (int a = 0; a < 10; a++) {
            for (int b = a; b < 10; b++) {
                for (int c = b; c < 10; c++) {
                    int count = 1 + (b != a ? 1 : 0) + (c != b ? 1 : 0);
                    if (count == distinct) {
                        // Indexes map through PANNA_DIGITS, so index 9 becomes '0' and stays last:
                        // (0,1,9) gives "120", and (0,0,4) gives "115".
                        list.add("" + PANNA_DIGITS.charAt(a) + PANNA_DIGITS.charAt(b) + PANNA_DIGITS.charAt(c));
                    }
                }
            }
        }
        return list;
    }

    /** The three digits of number in panna order, e.g. "091" gives "190". */
    public static String toPanna(String number) {
        char[] digits = number.toCharArray();
        // Sorting puts zeros first. The loop rotates each leading zero to the end: "091" sorts to
        // "019" and becomes "190", and "005" goes to "050" and then "500". "000" is excluded
        // because rotating it would never stop.
        java.util.Arrays.sort(digits);
        String sorted = new String(digits);
        // "0" sorts first but belongs last
        while (sorted.startsWith("0") && !sorted.equals("000")) {
            sorted = sorted.substring(1) + "0";
        }
        return sorted;
    }
}
