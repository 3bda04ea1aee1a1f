/*
 * Withdraw form. onCreate binds the coin amount, the payment method spinner, one input per payment
 * route and two text views for the server's rules and timing. The spinner entries come from a
 * string array resource, so that array has to keep the position order the class comment lists. The
 * footer buttons go to WithdrawClickListener and back and submit go to
 * WithdrawSubmitClickListener. The loading dialog then covers the "withdraw-info" request.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.WithdrawClickListener;
import app.ui.WithdrawSubmitClickListener;
import app.ui.WithdrawErrorListener;
import app.ui.WithdrawRequest;
import app.ui.WithdrawResponseHandler;
import newps.classic.R;

/**
 * Withdraw coins: the rules and timing come from the server (WithdrawResponseHandler 0); submit
 * (WithdrawSubmitClickListener 1) checks the form and sends it. Spinner positions: 0 GPay, 1 Paytm,
 * 2 PhonePe, 3 bank account, 4 UPI.
 */
public class withdraw extends AppCompatActivity {
    public EditText coinsInput;
    public Spinner methodSpinner;
    public EditText paytmInput;
    public EditText phonepeInput;
    public EditText gpayInput;
    /**
     * Together with ifscInput, holderNameInput and bankInput, this field describes the
     * bank-account method, spinner position 3.
     */
    public EditText accountNumberInput;
    public EditText ifscInput;
    public EditText holderNameInput;
    public EditText upiInput;
    public EditText bankInput;
    public LoadingDialog loadingDialog;
    public TextView contentText;
    public TextView timingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        coinsInput = findViewById(R.id.coins);
        methodSpinner = findViewById(R.id.method);
        paytmInput = findViewById(R.id.paytm);
        phonepeInput = findViewById(R.id.phonepe);
        gpayInput = findViewById(R.id.gpay);
        accountNumberInput = findViewById(R.id.ac);
        ifscInput = findViewById(R.id.ifsc);
        holderNameInput = findViewById(R.id.holder);
        upiInput = findViewById(R.id.upi);
        bankInput = findViewById(R.id.bank);
        // Filled from the withdraw-info reply with the rules text; timingText takes the timing.
        contentText = findViewById(R.id.content);
        timingText = findViewById(R.id.timing);
        // simple_spinner_dropdown_item serves both the closed spinner and its open list, because
        // no separate dropdown resource is set.
        methodSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.area5_withdraw_methods)));
        // Back and submit share WithdrawSubmitClickListener as cases 0 and 1. The six footer links
        // share WithdrawClickListener as cases 0 to 5.
        findViewById(R.id.back).setOnClickListener(new WithdrawSubmitClickListener(this, 0));
        findViewById(R.id.submit).setOnClickListener(new WithdrawSubmitClickListener(this, 1));
        findViewById(R.id.video).setOnClickListener(new WithdrawClickListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new WithdrawClickListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new WithdrawClickListener(this, 2));
        findViewById(R.id.my_bids).setOnClickListener(new WithdrawClickListener(this, 3));
        findViewById(R.id.funds).setOnClickListener(new WithdrawClickListener(this, 4));
        findViewById(R.id.whatsapp).setOnClickListener(new WithdrawClickListener(this, 5));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(19, this));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // This screen uses WithdrawRequest instead of PostParamsRequest. Its reply goes to
        // WithdrawResponseHandler case 0 and a failure goes to WithdrawErrorListener case 0.
        WithdrawRequest request = new WithdrawRequest(this, DialogHelper.apiUrl + "withdraw-info",
                new WithdrawResponseHandler(this, 0), new WithdrawErrorListener(this, 0), 0);
        DialogHelper.send(this, request);
    }
}
