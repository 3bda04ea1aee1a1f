/*
 * Sets up the half sangam bet screen, where one bid pairs a single digit with a panna. onCreate
 * reads the market extra, loads validNumbers and binds the two number fields and the amount field.
 * It wires add to ClickDispatcher case 21, and back and submit to HalfSangamClickListener. The
 * "type" extra picks the hints and the FieldFocusWatcher cases: "1" gives cases 1 and 2, anything
 * else gives cases 3 and 4. Bids collect in the parallel types, amounts and numbers lists.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bets.BetScreens;
import app.handlers.ClickDispatcher;
import app.ui.DispatchListener;
import app.ui.FieldFocusWatcher;
import app.ui.HalfSangamClickListener;
import newps.classic.R;

/** Half sangam: a digit with a panna (extra "type" "1": open digit, close panna; "0": the reverse). */
public class halfsangam extends AppCompatActivity {
    /**
     * types and sessionList name one list, as do amounts with amountList and numbers with
     * numberList, so adds through either name are shared.
     */
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> sessionList = types;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public EditText firstNumber;
    public EditText secondNumber;
    public EditText secondNumberField;
    public EditText amount;
    public EditText amountInput;
    public List<String> validNumbers;
    public RecyclerView bidList;
    public View submitLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public int totalAmount;
    public String numbersJoined;
    public String sessionsJoined;
    public String marketName;
    public String market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halfsangam);
        // Read with no default, so a missing "market" extra leaves market and marketName null.
        market = getIntent().getStringExtra("market");
        marketName = market;
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(4, this));
        firstNumber = findViewById(R.id.first_number);
        secondNumber = findViewById(R.id.second_number);
        // secondNumberField and amountInput are second names for the same views, not separate
        // fields on screen.
        secondNumberField = secondNumber;
        amount = findViewById(R.id.amount);
        amountInput = amount;
        bidList = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(21, this));
        findViewById(R.id.back).setOnClickListener(new HalfSangamClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new HalfSangamClickListener(this, 1));
        // The amount watcher is case 0 for both layouts; only the number-field watchers change
        // with "type".
        amountInput.addTextChangedListener(new FieldFocusWatcher(this, 0));
        // The literal comes first, so a missing "type" extra (null) takes the else branch instead
        // of throwing.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            firstNumber.setHint(R.string.area3_open_digit);
            secondNumber.setHint(R.string.area3_close_panna);
            firstNumber.addTextChangedListener(new FieldFocusWatcher(this, 1));
            secondNumber.addTextChangedListener(new FieldFocusWatcher(this, 2));
        } else {
            firstNumber.setHint(R.string.area3_open_panna);
            secondNumber.setHint(R.string.area3_close_digit);
            firstNumber.addTextChangedListener(new FieldFocusWatcher(this, 3));
            secondNumber.addTextChangedListener(new FieldFocusWatcher(this, 4));
        }
    }
}
