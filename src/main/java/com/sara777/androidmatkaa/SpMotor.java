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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.handlers.BetListAdapter;
import app.textinput.InputTextWatcher;
import app.ui.ConfirmClick;
import app.ui.DialogDismissListener;
import app.ui.DialogHelper;
import app.ui.ListAdapter;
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
    public ArrayList<String> validNumbers;
    public String market;
    public String game;
    public String openAvailable;
    public int totalAmount;
    public RecyclerView bidList;
    public View submitLayout;
    public TextView totalBidsText;
    public TextView totalAmountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spmotor);
        market = UiHelper.extra(this, "market", "");
        game = UiHelper.extra(this, "game", "");
        openAvailable = UiHelper.extra(this, "open_av", "1");
        validNumbers = getIntent().getStringArrayListExtra("list");
        if (validNumbers == null) {
            validNumbers = new ArrayList<>();
        }
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(19, this));
        sessionText = findViewById(R.id.session);
        digitsInput = findViewById(R.id.number);
        amountInput = findViewById(R.id.amount);
        bidList = findViewById(R.id.recycler);
        submitLayout = findViewById(R.id.submit_layout);
        totalBidsText = findViewById(R.id.total_bid);
        totalAmountText = findViewById(R.id.total_amount);
        ((TextView) findViewById(R.id.title)).setText(market);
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
        open.setVisibility(openAvailable.equals("1") ? View.VISIBLE : View.GONE);
        close.setVisibility(getIntent().hasExtra("timing") ? View.GONE : View.VISIBLE);
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(this), view, true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        open.setOnClickListener(new ToggleStatusClickListener(this, dialog, 0));
        close.setOnClickListener(new ToggleStatusClickListener(this, dialog, 1));
        view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 26));
    }

    private void addBids() {
        String digits = digitsInput.getText().toString();
        if (digits.isEmpty()) {
            digitsInput.setError("Enter valid number");
            return;
        }
        if (UiHelper.isEmpty(amountInput) || UiHelper.parseNumber(amountInput) < DialogHelper.minBid) {
            amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
            return;
        }
        for (String panna : validNumbers) {
            if (panna.length() == 3 && digits.indexOf(panna.charAt(0)) >= 0 && digits.indexOf(panna.charAt(1)) >= 0
                    && digits.indexOf(panna.charAt(2)) >= 0) {
                numberList.add(panna);
                UiHelper.addAmount(amountInput, amountList);
                sessionList.add(session == 0 ? "OPEN" : "CLOSE");
            }
        }
        UiHelper.setupList(1, bidList);
        bidList.setAdapter(new BetListAdapter(numberList, amountList, sessionList, this));
        submitLayout.setVisibility(numberList.isEmpty() ? View.GONE : View.VISIBLE);
        UiHelper.joinInto(numberList, new StringBuilder(), "", totalBidsText);
        totalAmount = 0;
        for (String amount : amountList) {
            totalAmount += Integer.parseInt(amount);
        }
        UiHelper.setTotal(new StringBuilder(), totalAmount, "", totalAmountText);
        digitsInput.setText("");
        amountInput.setText("");
    }

    private void submitBids() {
        if (numberList.isEmpty()) {
            return;
        }
        if (!DialogHelper.hasEnoughWallet(this, totalAmount)) {
            View view = LayoutInflater.from(this).inflate(R.layout.msg_dialog_error, null);
            AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(this), view, false);
            view.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 27));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.bet_confirm, null);
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        ((TextView) view.findViewById(R.id.title)).setText(market + " - " + date);
        ((TextView) view.findViewById(R.id.total_bid)).setText("" + numberList.size());
        ((TextView) view.findViewById(R.id.total_amount)).setText("" + totalAmount);
        ((TextView) view.findViewById(R.id.before_deduction)).setText(DialogHelper.getWallet(this));
        ((TextView) view.findViewById(R.id.after_deduction)).setText(DialogHelper.getBalanceAfter(this, totalAmount));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new ListAdapter(numberList, amountList, sessionList, 1));
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(this), view, true);
        view.findViewById(R.id.submit).setOnClickListener(new ConfirmClick(this, 11, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 28));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
