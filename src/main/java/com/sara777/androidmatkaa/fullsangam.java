/*
 * Builds full sangam bids. The first number, second number and amount fields each have a
 * NumberInputWatcher (0, 1, 2). Add goes to ClickDispatcher 20, and back and submit go to
 * BetSubmitListener 0 and 1. The allowed pannas come from BetScreens.numbers, and the result
 * callback is a DispatchListener.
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
import app.ui.BetSubmitListener;
import app.ui.DispatchListener;
import app.ui.NumberInputWatcher;
import newps.classic.R;

/** Full sangam: an open panna with a close panna. */
public class fullsangam extends AppCompatActivity {
    /** Third column of each bid (""), under the names its readers use. */
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> sessionList = types;
    /**
     * sessionList and bidTypes both point at types, so an add through any of the three names
     * changes the one list.
     */
    public ArrayList<String> bidTypes = types;
    public ArrayList<String> amounts = new ArrayList<>();
    /**
     * amountList and numberList are likewise the same objects as amounts and numbers.
     */
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    public EditText firstNumber;
    public EditText secondNumber;
    public EditText closePanna;
    public EditText amount;
    public List<String> validNumbers;
    public List<String> pannaList;
    public RecyclerView bidList;
    public View submitLayout;
    public TextView totalBidsText;
    public int totalAmount;
    public TextView totalAmountText;
    public TextView totalView;
    public String numbersParam;
    public String amountsParam;
    public String marketName;
    public String market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullsangam);
        market = getIntent().getStringExtra("market");
        marketName = market;
        validNumbers = BetScreens.numbers(this);
        // pannaList is the same list as validNumbers, so both names see the numbers from
        // BetScreens.numbers.
        pannaList = validNumbers;
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(0, this));
        firstNumber = findViewById(R.id.first_number);
        secondNumber = findViewById(R.id.second_number);
        // closePanna is the second number field itself, and totalView below is the total amount
        // view, so each alias reads the live widget.
        closePanna = secondNumber;
        amount = findViewById(R.id.amount);
        bidList = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        totalView = totalAmountText;
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.add).setOnClickListener(new ClickDispatcher(20, this));
        findViewById(R.id.back).setOnClickListener(new BetSubmitListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new BetSubmitListener(this, 1));
        firstNumber.addTextChangedListener(new NumberInputWatcher(this, 0));
        secondNumber.addTextChangedListener(new NumberInputWatcher(this, 1));
        amount.addTextChangedListener(new NumberInputWatcher(this, 2));
    }
}
