/*
 * Opens the starline markets list. onCreate binds the list view, wires back, registers the result
 * callback, shows the loading dialog and then posts to "starline-markets" under
 * DialogHelper.apiUrl. A ResponseHandler receives the reply and an ApiCallbackHandler receives
 * failures, each tied to this activity by a case number. recyclerView is bound before the request
 * goes out so the reply has a view to fill.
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

/** Starline markets: ResponseHandler 25 lists them, a row opens starline_timings. */
public class starline_markets extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_markets);
        recyclerView = findViewById(R.id.recyclerview);
        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(5, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(16, this));
        // Shown before the request is sent, so the dialog covers the whole wait for the reply.
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // DialogHelper.send only hands the request on; onCreate returns while the dialog is still
        // showing.
        PostParamsRequest request = new PostParamsRequest(this, DialogHelper.apiUrl + "starline-markets",
                new ResponseHandler(25, this), new ApiCallbackHandler(18, this), 2);
        DialogHelper.send(this, request);
    }
}
