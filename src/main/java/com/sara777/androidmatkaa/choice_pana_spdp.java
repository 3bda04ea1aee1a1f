/*
 * Builds choice panna bets. Three digit fields, an amount and the SP, DP and TP check boxes feed
 * ChoicePanaClickListener, whose actions 0 to 3 are the open button, close button, add and submit.
 * Single patti comes from the "list" extra and the other lists from games.pannas, and each bid
 * list is shared under two names. As the last step of onCreate, the session button matching
 * open_av is clicked in code, so the same listener a tap would run picks OPEN when open_av is "1"
 * and CLOSE otherwise.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.textinput.InputTextWatcher;
import app.ui.ChoicePanaClickListener;
import newps.classic.R;
import video.render.DispatchTask;

/** Choice panna: every SP / DP / TP panna matching a digit pattern ("*" for an empty field). */
public class choice_pana_spdp extends AppCompatActivity {
    /**
     * Each of types, amounts and numbers is one list object with a second name (sessionList,
     * amountList, numberList), so adding through either name changes the same list.
     */
    public ArrayList<String> types = new ArrayList<>();
    public ArrayList<String> sessionList = types;
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> amountList = amounts;
    public ArrayList<String> numbers = new ArrayList<>();
    public ArrayList<String> numberList = numbers;
    /** 0 OPEN, 1 CLOSE: set by the open/close buttons. */
    public int selectedSession;
    public TextView openButton;
    public TextView closeButton;
    public String openAvailable;
    public RecyclerView recyclerView;
    public View bottomBar;
    public TextView totalBids;
    public int totalAmount;
    public TextView totalAmountView;
    public EditText firstDigitInput;
    public EditText secondDigitInput;
    public EditText thirdDigitInput;
    public EditText amountInput;
    public CheckBox spCheckBox;
    public CheckBox dpCheckBox;
    public CheckBox tpCheckBox;
    /** Single patti from the extra "list"; double and triple patti are built here. */
    public ArrayList<String> spList;
    /**
     * dpList and tpList are field initializers, so they are built when the activity object is
     * created, before onCreate runs.
     */
    public ArrayList<String> dpList = games.pannas(2);
    public ArrayList<String> tpList = games.pannas(1);
    public String numberString;
    public String typeString;
    public String marketName;
    public String market;
    public String game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_pana_spdp);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        openAvailable = UiHelper.extra(this, "open_av", "1");
        // A caller that leaves out the "list" extra gets null here, and the next step builds the
        // single patti list with games.pannas(3) instead.
        spList = getIntent().getStringArrayListExtra("list");
        if (spList == null) {
            spList = games.pannas(3);
        }
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(28, this));
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        recyclerView = findViewById(R.id.recycler);
        bottomBar = findViewById(R.id.submit_layout);
        totalBids = findViewById(R.id.total_bid);
        totalAmountView = findViewById(R.id.total_amount);
        firstDigitInput = findViewById(R.id.first_digit);
        secondDigitInput = findViewById(R.id.second_digit);
        thirdDigitInput = findViewById(R.id.third_digit);
        amountInput = findViewById(R.id.amount);
        spCheckBox = findViewById(R.id.sp_check);
        dpCheckBox = findViewById(R.id.dp_check);
        tpCheckBox = findViewById(R.id.tp_check);
        ((TextView) findViewById(R.id.title)).setText(market);
        openButton.setOnClickListener(new ChoicePanaClickListener(this, 0));
        closeButton.setOnClickListener(new ChoicePanaClickListener(this, 1));
        findViewById(R.id.add).setOnClickListener(new ChoicePanaClickListener(this, 2));
        findViewById(R.id.submit).setOnClickListener(new ChoicePanaClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Every listener is attached before the closing performClick, so that click runs with the
        // whole screen wired up, including InputTextWatcher 10 on the amount field.
        amountInput.addTextChangedListener(new InputTextWatcher(10, this));
        (openAvailable.equals("1") ? openButton : closeButton).performClick();
    }
}
