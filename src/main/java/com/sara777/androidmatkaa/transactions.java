/*
 * Opens the user's deposit list. onCreate binds recyclerView, wires back, registers the result
 * callback, shows the loading dialog and posts to the "transactions" endpoint. The reply and error
 * handlers reach this screen through the activity they are given, so the list view is bound before
 * the request goes out.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.NavigationClickHandler;
import app.ui.PostParamsRequest;
import newps.classic.R;

/** The user's deposits (ResponseHandler's default branch fills the list). */
public class transactions extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(6, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(18, this));
        // Shown before the request, so it covers the wait for the reply or the error.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // ResponseHandler 10 and ApiCallbackHandler 3 have no case of their own: both take the
        // transactions branch; PostParamsRequest kind 4 sends session and type "deposit".
        PostParamsRequest request = new PostParamsRequest(this, DialogHelper.apiUrl + "transactions",
                new ResponseHandler(10, this), new ApiCallbackHandler(3, this), 4);
        // send only hands the request on, so onCreate returns with the dialog still visible.
        DialogHelper.send(this, request);
    }
}
