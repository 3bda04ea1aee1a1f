/*
 * Shows the payment methods a user can pay into by hand. onCreate reads the optional amount extra,
 * wires the back and proceed buttons, shows the loading dialog and posts a request to the
 * payment-methods endpoint. The success handler (ResponseHandler 19) and the failure handler
 * (ApiCallbackHandler 12) both receive this activity. They reach recyclerView and loadingDialog
 * through its public fields.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.NavigationClickHandler;
import app.ui.ParamsRequest;
import newps.classic.R;

/** Where to pay by hand (QR code, UPI id, bank details; ResponseHandler 19); proceed opens manual_request. */
public class manual_deposit extends AppCompatActivity {
    /** Extra "amount" (absent when opened without one), passed on to manual_request. */
    public String amount;
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_deposit);
        amount = getIntent().getStringExtra("amount");
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(22, this));
        findViewById(R.id.proceed).setOnClickListener(new NavigationClickHandler(0, this));
        loadingDialog = new LoadingDialog(this, 23);
        // The dialog is shown before the request is sent, so it is already on screen when either
        // handler runs.
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "payment-methods",
                new ResponseHandler(19, this), new ApiCallbackHandler(12, this), 24, true);
        DialogHelper.send(this, request);
    }
}
