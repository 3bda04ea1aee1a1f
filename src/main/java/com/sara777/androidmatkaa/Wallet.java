/*
 * Wallet screen. onCreate binds the list and gives the six navigation buttons one
 * WalletNavListener class, told apart by index 0 to 5. It then shows the loading dialog and
 * requests wallet-history at once. A single WalletCallback handles both the reply and the error of
 * that request and is also the activity-result callback.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import app.ui.WalletCallback;
import app.ui.WalletNavListener;
import newps.classic.R;

/** Wallet statement (WalletCallback fills the list) and the links to add, withdraw and the histories. */
public class Wallet extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new WalletNavListener(this, 0));
        findViewById(R.id.add_funds).setOnClickListener(new WalletNavListener(this, 1));
        findViewById(R.id.withdraw).setOnClickListener(new WalletNavListener(this, 2));
        findViewById(R.id.bid_history).setOnClickListener(new WalletNavListener(this, 3));
        findViewById(R.id.ledger).setOnClickListener(new WalletNavListener(this, 4));
        findViewById(R.id.transactions).setOnClickListener(new WalletNavListener(this, 5));
        // One object serves as both response and error listener, so both outcomes of the request
        // go through WalletCallback.
        WalletCallback callback = new WalletCallback(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "wallet-history", callback, callback, 13, true);
        DialogHelper.send(this, request);
    }
}
