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
import java.util.TreeSet;

import app.bets.BetScreens;
import app.handlers.ClickDispatcher;
import app.ui.BetSubmitClickListener;
import app.ui.SangamTextWatcher;
import newps.classic.R;
import video.render.DispatchTask;

/** Family sangam: every open panna of one family with every close panna of another. */
public class FamilySangam extends AppCompatActivity {
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> bidAmounts = amounts;
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> sessionList = types;
    public ArrayList<String> bidTypes = types;
    public EditText firstNumber;
    public EditText secondNumber;
    public EditText numberField;
    public EditText amount;
    public EditText amountInput;
    public EditText amountField;
    public RecyclerView bidList;
    public View submitLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;
    public int totalAmount;
    public List<String> validNumbers;
    public String numbersJoined;
    public String typesJoined;
    public String marketName;
    public String market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familysangam);
        market = getIntent().getStringExtra("market");
        marketName = market;
        validNumbers = BetScreens.numbers(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(14, this));
        firstNumber = findViewById(R.id.first_number);
        secondNumber = findViewById(R.id.second_number);
        numberField = secondNumber;
        amount = findViewById(R.id.amount);
        amountInput = amount;
        amountField = amount;
        bidList = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(9, this));
        findViewById(R.id.back).setOnClickListener(new BetSubmitClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new BetSubmitClickListener(this, 1));
        firstNumber.addTextChangedListener(new SangamTextWatcher(this, 0));
        secondNumber.addTextChangedListener(new SangamTextWatcher(this, 1));
        amount.addTextChangedListener(new SangamTextWatcher(this, 2));
    }

    /**
     * The panna's family: every panna made by swapping any of its digits for its cut (digit + 5),
     * e.g. "123" gives 123, 128, 137, 178, 236, 268, 367, 678. Anything but a panna gives none.
     */
    public static String[] getFamily(String number) {
        if (!number.matches("[0-9]{3}") || !games.toPanna(number).equals(number)) {
            return new String[0];
        }
        TreeSet<String> family = new TreeSet<>();
        for (int mask = 0; mask < 8; mask++) {
            char[] digits = number.toCharArray();
            for (int i = 0; i < 3; i++) {
                if ((mask >> i & 1) == 1) {
                    digits[i] = (char) ('0' + (digits[i] - '0' + 5) % 10);
                }
            }
            family.add(games.toPanna(new String(digits)));
        }
        return family.toArray(new String[0]);
    }
}
