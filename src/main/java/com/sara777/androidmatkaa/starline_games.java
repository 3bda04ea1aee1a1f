/*
 * Shows the starline game tiles for one market and time slot, both read from the launching intent.
 * onCreate wires every tile to a StarlineGamesClickListener or a StarlineMotorBulkClickListener,
 * each given this activity and a case number, so the listener can read market, timing and the
 * shared number list through the public fields. The fill methods rebuild that one list in place
 * before a bet screen needs it. fillPatti produces both kinds of patti from a single triple loop,
 * switched by one flag.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ui.DispatchListener;
import app.ui.StarlineMotorBulkClickListener;
import app.ui.StarlineGamesClickListener;
import newps.classic.R;

/** Starline game picker for one time slot: each tile fills the number list and opens its bet screen. */
public class starline_games extends AppCompatActivity {
    /**
     * Taken from the "market" extra in onCreate. It is null when the intent has no such extra,
     * since getStringExtra is called without a default.
     */
    public String market;
    /**
     * Taken from the "timing" extra, and null in the same way when that extra is absent.
     */
    public String timing;
    /** One list under the two names the listeners use. */
    public ArrayList<String> numbers = new ArrayList<>();
    /**
     * The two fields name the same object only while neither is reassigned. The fill methods clear
     * and refill numbers and never replace it, so list sees every change they make.
     */
    public ArrayList<String> list = numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_games);
        market = getIntent().getStringExtra("market");
        timing = getIntent().getStringExtra("timing");
        // Each view gets its own case number, 0 to 8 here and 0 to 1 on the motor and bulk
        // listener, so one listener class can tell the tiles apart.
        findViewById(R.id.back).setOnClickListener(new StarlineGamesClickListener(this, 0));
        findViewById(R.id.sp_dp_tp).setOnClickListener(new StarlineGamesClickListener(this, 1));
        findViewById(R.id.sp_motor).setOnClickListener(new StarlineGamesClickListener(this, 2));
        findViewById(R.id.single_digit).setOnClickListener(new StarlineGamesClickListener(this, 3));
        findViewById(R.id.double_patti_bulk).setOnClickListener(new StarlineGamesClickListener(this, 4));
        findViewById(R.id.single_patti).setOnClickListener(new StarlineGamesClickListener(this, 5));
        findViewById(R.id.double_patti).setOnClickListener(new StarlineGamesClickListener(this, 6));
        findViewById(R.id.triple_patti).setOnClickListener(new StarlineGamesClickListener(this, 7));
        findViewById(R.id.odd_even).setOnClickListener(new StarlineGamesClickListener(this, 8));
        findViewById(R.id.dp_motor).setOnClickListener(new StarlineMotorBulkClickListener(this, 0));
        findViewById(R.id.single_digit_bulk).setOnClickListener(new StarlineMotorBulkClickListener(this, 1));
        // The callback must be registered here, before the activity reaches STARTED, because the
        // activity result API rejects registrations made later.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(15, this));
    }

    /** Fills the list with the single digits 0 to 9. */
    public void fillSingleDigits() {
        // Clearing first keeps repeated calls from appending a second set. After any call the list
        // holds exactly ten entries, "0" to "9".
        numbers.clear();
        for (int i = 0; i < 10; i++) {
            numbers.add(String.valueOf(i));
        }
    }

    public void prepareSingle() {
        // Only delegates, so the list ends as the ten single digits.
        fillSingleDigits();
    }

    /** Fills the list with the single pattis: three different digits, rising, 0 counted as 10 (e.g. 128, 190). */
    public void fillSinglePatti() {
        fillPatti(false);
    }

    /** Fills the list with the double pattis: one digit twice, rising, 0 counted as 10 (e.g. 100, 112, 220). */
    public void fillDoublePatti() {
        fillPatti(true);
    }

    public void prepareDoublePatti() {
        fillDoublePatti();
    }

    /**
     * Walks the rising triples a ≤ b ≤ c over 1 to 10. With doubles false it keeps the 120
     * all-different triples; with doubles true it keeps the 90 with exactly two equal. All-equal
     * triples are never kept, and the list is cleared before each run.
     */
    private void fillPatti(boolean doubles) {
        numbers.clear();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    boolean single = a < b && b < c;
                    // twice means not all different and not all equal, so exactly two values
                    // match: 1,1,2 gives "112" and 2,2,10 gives "220".
                    boolean twice = !single && !(a == b && b == c);
                    if (doubles ? twice : single) {
                        // The leading "" makes the digits concatenate as text instead of adding as
                        // ints, so 1,2,8 gives "128" rather than 11. Writing value % 10 turns 10
                        // into 0, which therefore sorts last, as in "190".
                        numbers.add("" + a % 10 + b % 10 + c % 10);
                    }
                }
            }
        }
    }
}
