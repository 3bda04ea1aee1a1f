/*
 * Lists the user's bank detail history. onCreate shows the loading dialog, then sends one request
 * to bank-history, with ResponseHandler 14 for the reply and ApiCallbackHandler 7 for a failure.
 * The back button simply finishes the activity.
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
import app.ui.ParamsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/** History of the user's bank / UPI detail changes (ResponseHandler 14 fills the list). */
public class bank_history extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_history);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The result callback is registered inside onCreate because the Activity Result API only
        // accepts registration before the activity reaches the started state.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(24, this));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "bank-history",
                new ResponseHandler(14, this), new ApiCallbackHandler(7, this), 15, true);
        DialogHelper.send(this, request);
    }
}
