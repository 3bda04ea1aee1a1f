/*
 * Odd/even bet screen. It reads market, game and open_av from the extras with defaults, and binds
 * the views into public fields. All behaviour lives in OddEvenClickListener (0-5),
 * OddEvenToggleListener (0, 1) and InputTextWatcher(6). These get this activity and read and write
 * its lists, totals and session index. The open status picks the starting session: anything other
 * than "1" starts on CLOSE.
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
import app.ui.OddEvenClickListener;
import app.ui.OddEvenToggleListener;
import newps.classic.R;
import video.render.DispatchTask;

/** Odd / even: one amount on the five odd or the five even digits. */
public class OddEven extends AppCompatActivity {

    /** The odd and even choices (oddToggle is oddOption). */
    public TextView oddToggle;
    public TextView evenToggle;
    public CompoundButton oddOption;
    public TextView openButton;
    public TextView closeButton;
    /**
     * Parallel lists with one bet per index across session, amount and number. numbersJoined and
     * sessionsJoined are left unset here; the handlers fill them.
     */
    public ArrayList<String> sessionList = new ArrayList<>();
    public ArrayList<String> amountList = new ArrayList<>();
    public ArrayList<String> numberList = new ArrayList<>();
    public int totalAmount;
    public String numbersJoined;
    public String sessionsJoined;
    public String marketName;
    /**
     * market and marketName, and game and gameType, hold the same String.
     */
    public String market;
    public String game;
    public String gameType;
    public String openStatus;
    public EditText amountInput;
    public TextView totalView;
    /** 0 OPEN, 1 CLOSE: set by the session dialog. */
    public int sessionIndex;
    public TextView sessionText;
    public RecyclerView betList;
    public View bidsLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oddeven);
        market = UiHelper.extra(this, "market", "");
        marketName = market;
        game = UiHelper.extra(this, "game", "");
        gameType = game;
        // The default "1" means a screen opened without open_av starts on OPEN.
        openStatus = UiHelper.extra(this, "open_av", "1");
        // DispatchTask(16) is registered during onCreate, as the result API requires.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(16, this));
        oddOption = findViewById(R.id.odd);
        // oddToggle and oddOption are the same view. The layout's odd view must be a
        // CompoundButton, or the assignment throws ClassCastException.
        oddToggle = oddOption;
        evenToggle = findViewById(R.id.even);
        openButton = findViewById(R.id.open_button);
        closeButton = findViewById(R.id.close_button);
        amountInput = findViewById(R.id.amount);
        totalView = findViewById(R.id.preview_total);
        sessionText = findViewById(R.id.session);
        betList = findViewById(R.id.recycler);
        bidsLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        ((TextView) findViewById(R.id.title)).setText(market);
        // For example, open_av "0" gives sessionIndex 1 and the text CLOSE, while "1" keeps index
        // 0 and the layout's own text.
        if (!openStatus.equals("1")) {
            sessionIndex = 1;
            sessionText.setText("CLOSE");
        }
        // The odd choice is index 1 and the even choice is index 0.
        oddToggle.setOnClickListener(new OddEvenClickListener(this, 1));
        evenToggle.setOnClickListener(new OddEvenClickListener(this, 0));
        findViewById(R.id.add).setOnClickListener(new OddEvenClickListener(this, 3));
        findViewById(R.id.submit).setOnClickListener(new OddEvenClickListener(this, 2));
        findViewById(R.id.back).setOnClickListener(new OddEvenClickListener(this, 4));
        sessionText.setOnClickListener(new OddEvenClickListener(this, 5));
        openButton.setOnClickListener(new OddEvenToggleListener(this, 0));
        closeButton.setOnClickListener(new OddEvenToggleListener(this, 1));
        amountInput.addTextChangedListener(new InputTextWatcher(6, this));
    }
}
