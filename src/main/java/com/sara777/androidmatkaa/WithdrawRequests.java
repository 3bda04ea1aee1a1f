/*
 * Shows the user's withdraw requests. onCreate builds the screen, shows the loading dialog and
 * sends one request to the withdraw-requests endpoint. The reply goes to ResponseHandler 13 and a
 * failure to ApiCallbackHandler 6, and both are given this activity. The back button is wired
 * through ClickDispatcher 19.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/** The user's withdraw requests (ResponseHandler 13 fills the list). */
public class WithdrawRequests extends AppCompatActivity {
    /**
     * Both fields are set before the request is sent, so they already hold their objects when any
     * handler given this activity runs.
     */
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawrequests);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(19, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(23, this));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "withdraw-requests",
                new ResponseHandler(13, this), new ApiCallbackHandler(6, this), 14, true);
        DialogHelper.send(this, request);
    }
}
