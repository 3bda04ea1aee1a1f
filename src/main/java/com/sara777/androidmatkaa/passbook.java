/*
 * Shows the wallet ledger one page at a time. onCreate wires the pagination view and the back,
 * rotate and auto-rotate buttons, then calls refresh for the first page. PassbookCallback is both
 * the pagination index callback and the activity-result callback, and it sets page. refresh posts
 * to the passbook endpoint with ResponseHandler 21 on success and ApiCallbackHandler 14 on
 * failure.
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
import app.ui.PaginationView;
import app.ui.ParamsRequest;
import app.ui.PassbookCallback;
import app.ui.PassbookClickListener;
import newps.classic.R;

/** Wallet ledger with the bid behind each entry (ResponseHandler 21), one page at a time. */
public class passbook extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public PaginationView pagination;
    /** The page asked for, counted from 0 (set by the pagination view through PassbookCallback). */
    public int page;
    public boolean isLandscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);
        recyclerView = findViewById(R.id.recyclerview);
        pagination = findViewById(R.id.pagination);
        pagination.setIndexCallback(new PassbookCallback(this));
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(23, this));
        findViewById(R.id.rotate).setOnClickListener(new PassbookClickListener(this, 1));
        findViewById(R.id.auto_rotate).setOnClickListener(new PassbookClickListener(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PassbookCallback(this));
        loadingDialog = new LoadingDialog(this, 23);
        // The first request goes out while page still holds its default of 0, so the first page
        // loads.
        refresh();
    }

    /** Asks the server for page `page`. */
    public void refresh() {
        // Each call reuses the loadingDialog created once in onCreate, so refresh must not run
        // before onCreate has set it.
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "passbook",
                new ResponseHandler(21, this), new ApiCallbackHandler(14, this), 27, true);
        DialogHelper.send(this, request);
    }
}
