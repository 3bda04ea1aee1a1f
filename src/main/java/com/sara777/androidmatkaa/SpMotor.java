/*
 * Builds SP/DP motor bids. The user types a set of digits and an amount, and addBids adds every
 * three-character entry of BetScreens.numbers whose digits all occur in that set. Bids collect in
 * parallel number, amount and session lists. BetScreens.show redraws them and returns the total,
 * and submitBids passes the lists to BetScreens.confirm only when the wallet covers that total.
 * The session starts OPEN unless open_av is not "1", and the session dialog can change it.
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
import app.textinput.InputTextWatcher;
import app.ui.DialogDismissListener;
import app.ui.DialogHelper;
import app.ui.ToggleStatusClickListener;
import newps.classic.R;
import video.render.DispatchTask;

/** SP / DP motor: every panna of the list made only of the typed digits. */
public class SpMotor extends AppCompatActivity {
    /** 0 OPEN, 1 CLOSE: set by the session dialog. */
    public int session;
    public TextView sessionText;
    public EditText digitsInput;
    public EditText amountInput;
    public ArrayList<String> numberList = new ArrayList<>();
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> sessionList = new ArrayList<>();
    /**
     * Loaded once in onCreate; addBids takes every candidate panna from this list.
     */
    public ArrayList<String> validNumbers;
    public String market;
    public String game;
    public String openAvailable;
    public int totalAmount;
    public RecyclerView bidList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spmotor);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "");
        openAvailable = UiHelper.extra(this, "open_av", "1");
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(19, this));
        sessionText = findViewById(R.id.session);
        digitsInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        bidList = findViewById(R.id.recycler);
        ((TextView) findViewById(R.id.title)).setText(market);
        // When open_av is anything but "1", new bids start in the CLOSE session and the label says
        // so.
        if (!openAvailable.equals("1")) {
            session = 1;
            sessionText.setText("CLOSE");
        }
        amountInput.addTextChangedListener(new InputTextWatcher(8, this));
        sessionText.setOnClickListener(v -> showSessionDialog());
        findViewById(R.id.add).setOnClickListener(v -> addBids());
        findViewById(R.id.submit).setOnClickListener(v -> submitBids());
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    private void showSessionDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_session, null);
        View open = view.findViewById(R.id.open);
        View close = view.findViewById(R.id.close_session);
        // OPEN is offered only when open_av is "1". CLOSE is hidden whenever the intent carries a
        // timing extra, whatever its value.
        open.setVisibility(openAvailable.equals("1") ? View.VISIBLE : View.GONE);
        close.setVisibility(getIntent().hasExtra("timing") ? View.GONE : View.VISIBLE);
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(this), view, true);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The listeners are attached after show. Their indexes 0 and 1 match the OPEN/CLOSE coding
        // of session.
        open.setOnClickListener(new ToggleStatusClickListener(this, dialog, 0));
        close.setOnClickListener(new ToggleStatusClickListener(this, dialog, 1));
        view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 26));
    }

    private void addBids() {
        String digits = digitsInput.getText().toString();
        // Any non-empty text passes. A digit typed twice changes nothing, because matching below
        // only uses indexOf.
        if (digits.isEmpty()) {
            digitsInput.setError("Enter valid number");
            return;
        }
        if (UiHelper.isEmpty(amountInput) || UiHelper.parseNumber(amountInput) < DialogHelper.minBid || UiHelper.parseNumber(amountInput) > DialogHelper.maxBid) {
            amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
            return;
        }
        // Each digit of a panna must occur somewhere in the typed text, and repeats are allowed.
        // For example, typed "128" matches "128" and "118" but not "123". Entries whose length is
        // not 3 are skipped.
        for (String panna : validNumbers) {
            if (panna.length() == 3 && digits.indexOf(panna.charAt(0)) >= 0 && digits.indexOf(panna.charAt(1)) >= 0
                    && digits.indexOf(panna.charAt(2)) >= 0) {
                numberList.add(panna);
                // One amount is appended per match, which keeps amountList in step with
                // numberList.
                UiHelper.addAmount(amountInput, amountList);
                sessionList.add(session == 0 ? "OPEN" : "CLOSE");
            }
        }
        // The full list is redrawn and totalAmount is replaced with the sum that show returns.
        totalAmount = BetScreens.show(this, bidList, numberList, amountList, sessionList);
        digitsInput.setText("");
        amountInput.setText("");
    }

    private void submitBids() {
        // Nothing is sent when there are no bids. walletCovers is checked against the total from
        // the last show, and only then are the lists handed to confirm.
        if (!numberList.isEmpty() && BetScreens.walletCovers(this, totalAmount)) {
            BetScreens.confirm(this, market, numberList, amountList, sessionList, totalAmount, this, 11);
        }
    }
}
