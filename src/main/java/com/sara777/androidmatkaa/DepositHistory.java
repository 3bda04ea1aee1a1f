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

/** The user's manual deposit requests (ResponseHandler 8 fills the list). */
public class DepositHistory extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposithistory);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(8, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(13, this));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "deposit-history",
                new ResponseHandler(8, this), new ApiCallbackHandler(1, this), 3, true);
        DialogHelper.send(this, request);
    }
}
