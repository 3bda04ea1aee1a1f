/*
 * Shows and edits the user's payout details. Each of the bank account and payment ID fields has an
 * EditText in the form, and most also have a TextView label in the read-only view. onCreate binds
 * everything and routes save and edit to WithdrawDetailsClickHandler with index 0 and 1, and the
 * footer to WithdrawDetailsNavListener with index 0 to 5. As its last step it shows the loading
 * dialog and asks for withdraw-details. WithdrawDetailsHandler takes the reply and
 * WithdrawDetailsErrorListener the error.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.WithdrawDetailsClickHandler;
import app.ui.WithdrawDetailsHandler;
import app.ui.WithdrawDetailsErrorListener;
import app.ui.WithdrawDetailsNavListener;
import app.ui.WithdrawDetailsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/**
 * The user's payout details: shown as labels (infoLayout); edit opens the form (formLayout), save
 * sends it (WithdrawDetailsClickHandler 0).
 */
public class WithdrawDetails extends AppCompatActivity {
    /**
     * Form inputs. branchField is the only one with no matching label below.
     */
    public EditText accountNumberField;
    public EditText nameField;
    public EditText ifscField;
    public EditText bankField;
    public EditText branchField;
    public EditText gpayField;
    public EditText phonepeField;
    public EditText paytmField;
    public EditText upiField;
    public TextView paytmLabel;
    public TextView nameLabel;
    public TextView gpayLabel;
    public TextView phonepeLabel;
    public TextView upiLabel;
    public TextView accountNumberLabel;
    public TextView ifscLabel;
    public TextView bankLabel;
    /**
     * formLayout holds the inputs and infoLayout the labels. This code does not set their
     * visibility, so they start as the layout defines them.
     */
    public View formLayout;
    public View infoLayout;
    public SharedPreferences prefs;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawdetails);
        // Opened before any view is bound; it is the same cuevasoft file the other screens use.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        accountNumberField = findViewById(R.id.acno);
        nameField = findViewById(R.id.name);
        ifscField = findViewById(R.id.ifsc);
        bankField = findViewById(R.id.bank);
        branchField = findViewById(R.id.branch);
        gpayField = findViewById(R.id.gpay);
        phonepeField = findViewById(R.id.phonepe);
        paytmField = findViewById(R.id.paytm);
        upiField = findViewById(R.id.upi);
        paytmLabel = findViewById(R.id.paytm_label);
        nameLabel = findViewById(R.id.name_label);
        gpayLabel = findViewById(R.id.gpay_label);
        phonepeLabel = findViewById(R.id.phonepe_label);
        upiLabel = findViewById(R.id.upi_label);
        accountNumberLabel = findViewById(R.id.acno_label);
        ifscLabel = findViewById(R.id.ifsc_label);
        bankLabel = findViewById(R.id.bank_label);
        formLayout = findViewById(R.id.form_layout);
        infoLayout = findViewById(R.id.info_layout);
        findViewById(R.id.save).setOnClickListener(new WithdrawDetailsClickHandler(this, 0));
        findViewById(R.id.edit).setOnClickListener(new WithdrawDetailsClickHandler(this, 1));
        findViewById(R.id.back).setOnClickListener(new WithdrawDetailsNavListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new WithdrawDetailsNavListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new WithdrawDetailsNavListener(this, 2));
        findViewById(R.id.my_bids).setOnClickListener(new WithdrawDetailsNavListener(this, 3));
        findViewById(R.id.funds).setOnClickListener(new WithdrawDetailsNavListener(this, 4));
        findViewById(R.id.whatsapp).setOnClickListener(new WithdrawDetailsNavListener(this, 5));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(22, this));
        // Created and shown before the request, so the load is covered from the first frame.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // Sent last, after every field and label above is bound, so the handlers find them all set
        // when the reply comes. The handler gets index 0 and the error listener index 1.
        WithdrawDetailsRequest request = new WithdrawDetailsRequest(this, DialogHelper.apiUrl + "withdraw-details",
                new WithdrawDetailsHandler(this, 0), new WithdrawDetailsErrorListener(this, 1), 1);
        DialogHelper.send(this, request);
    }
}
