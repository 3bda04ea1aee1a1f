/*
 * Places one crossing bet. CrossingTextWatcher 0 watches the digits field and CrossingTextWatcher
 * 1 the amount field. On submit, the jodis in items are joined, the amount is copied, the loading
 * dialog is shown, and crossing-bet is sent with ResponseHandler 17 and ApiCallbackHandler 10.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.CrossingTextWatcher;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;

/** Digit crossing: every pair of the typed digits is bet with one amount (own request, ParamsRequest kind 18). */
public class crossing extends AppCompatActivity {
    /** The jodis made from the typed digits. */
    public ArrayList<String> items = new ArrayList<>();
    /** The typed digits without repeats. */
    public String input = "";
    public RecyclerView recyclerView;
    public TextView digitsText;
    public EditText amountField;
    public TextView totalView;
    public TextView totalText;
    public String numbers;
    public String amounts;
    public String market;
    public SharedPreferences preferences;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crossing);
        market = getIntent().getStringExtra("market");
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        recyclerView = findViewById(R.id.recycler);
        digitsText = findViewById(R.id.digits_text);
        amountField = findViewById(R.id.amount);
        totalView = findViewById(R.id.total_amount);
        // totalView and totalText are the same TextView under two names.
        totalText = totalView;
        ((TextView) findViewById(R.id.title)).setText(market);
        ((EditText) findViewById(R.id.number)).addTextChangedListener(new CrossingTextWatcher(this, 0));
        amountField.addTextChangedListener(new CrossingTextWatcher(this, 1));
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    private void submit() {
        // Nothing is sent, and no message is shown, when no jodi was made or no amount was typed.
        if (items.isEmpty() || amountField.getText().toString().isEmpty()) {
            return;
        }
        // numbers and amounts are stored on the activity just before the request is built. For
        // example, items ["12", "21"] join to "12,21", and the single amount, such as "50", stands
        // for every jodi.
        numbers = TextUtils.join(",", items);
        amounts = amountField.getText().toString();
        // A new loading dialog is made on each submit and replaces the one held in the field.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "crossing-bet",
                new ResponseHandler(17, this), new ApiCallbackHandler(10, this), 18, true);
        DialogHelper.send(this, request);
    }
}
