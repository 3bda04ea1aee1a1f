/*
 * Red bracket bet screen. It reads market, game and open_av from the extras, binds the views into
 * public fields, and leaves the behaviour to RedBracketClick (0-4) and InputTextWatcher(7). These
 * get this activity and work through the public lists and totals. Back simply finishes. A closed
 * market only changes the session label to CLOSE; no session index is kept.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.textinput.InputTextWatcher;
import app.ui.RedBracketClick;
import newps.classic.R;
import video.render.DispatchTask;

/** Red bracket: one amount on the ten half-bracket or full-bracket jodis. */
public class RedBracket extends AppCompatActivity {
    /** The half and full bracket choices (halfBracketOption is halfBracket). */
    public TextView halfBracketOption;
    public TextView fullBracketOption;
    public CompoundButton halfBracket;
    public ArrayList<String> gameTypes = new ArrayList<>();
    /**
     * Field initializers run in order, so each alias here references the list created just above
     * it. Assigning a new list to gameTypes, gameAmounts or gameNumbers would not update its
     * alias.
     */
    public ArrayList<String> sessionList = gameTypes;
    public ArrayList<String> gameAmounts = new ArrayList<>();
    public ArrayList<String> amountList = gameAmounts;
    public ArrayList<String> gameNumbers = new ArrayList<>();
    public ArrayList<String> numberList = gameNumbers;
    public EditText amount;
    public EditText amountInput;
    public RecyclerView betList;
    public View submitBlock;
    public TextView totalBidsText;
    public TextView totalView;
    public int totalAmount;
    /**
     * Left unset here; the handlers fill them.
     */
    public String gameNumbersJoined;
    public String gameTypesJoined;
    public String marketName;
    public String market;
    public String openStatus;
    public String gameName;
    public TextView sessionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbracket);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        gameName = UiHelper.extra(this, "game", "");
        openStatus = UiHelper.extra(this, "open_av", "1");
        // DispatchTask(17) is registered during onCreate, as the result API requires.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(17, this));
        // halfBracket and halfBracketOption are the same view. The layout's view must be a
        // CompoundButton for this assignment.
        halfBracket = findViewById(R.id.half_bracket);
        halfBracketOption = halfBracket;
        fullBracketOption = findViewById(R.id.full_bracket);
        amount = findViewById(R.id.amount);
        // amount and amountInput reference the same field, so the watcher added below sees edits
        // made through either name.
        amountInput = amount;
        betList = findViewById(R.id.recycler);
        submitBlock = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalView = findViewById(R.id.total_amount);
        sessionText = findViewById(R.id.session);
        ((TextView) findViewById(R.id.title)).setText(market);
        // With an open_av value other than "1", only the text changes to CLOSE; with "1", the
        // layout's own text stays.
        if (!openStatus.equals("1")) {
            sessionText.setText("CLOSE");
        }
        // The half bracket choice is index 1 and the full bracket choice is index 0.
        halfBracketOption.setOnClickListener(new RedBracketClick(this, 1));
        fullBracketOption.setOnClickListener(new RedBracketClick(this, 0));
        findViewById(R.id.add).setOnClickListener(new RedBracketClick(this, 2));
        findViewById(R.id.submit).setOnClickListener(new RedBracketClick(this, 3));
        sessionText.setOnClickListener(new RedBracketClick(this, 4));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        amountInput.addTextChangedListener(new InputTextWatcher(7, this));
    }
}
