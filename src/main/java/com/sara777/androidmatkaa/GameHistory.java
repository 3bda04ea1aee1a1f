package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.CheckItemListAdapter;
import app.ui.DialogHelper;
import app.ui.FilterDialogClick;
import app.ui.GameHistoryCallback;
import app.ui.PaginationView;
import app.ui.ParamsRequest;
import app.ui.TextFlag;
import newps.classic.R;

/**
 * Bid history of one game type (extra "type": main, starline or jackpot; "" for all), filtered by
 * session, result and market (filter dialog), one page at a time (ResponseHandler 9).
 */
public class GameHistory extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public View emptyView;
    public PaginationView pagination;
    public String gameType = "";
    /** The page asked for, counted from 0. */
    public int page;
    /** "1" while the market list has not come yet (the reply then brings it), else "0". */
    public String freshData = "1";
    /** The applied filters: open, close, win, loss, pending. */
    public boolean openChecked;
    public boolean closeChecked;
    public boolean winChecked;
    public boolean lossChecked;
    public boolean pendingChecked;
    public ArrayList<TextFlag> marketFilters = new ArrayList<>();
    public CheckItemListAdapter marketFilterAdapter;
    /** The market ticks to go back to when the filter dialog is closed without "set". */
    public List<TextFlag> savedItems;
    public String filterState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamehistory);
        if (getIntent().getStringExtra("type") != null) {
            gameType = getIntent().getStringExtra("type");
        }
        winChecked = "win".equals(getIntent().getStringExtra("filter"));
        recyclerView = findViewById(R.id.recyclerview);
        emptyView = findViewById(R.id.empty);
        pagination = findViewById(R.id.pagination);
        pagination.setIndexCallback(new GameHistoryCallback(this));
        findViewById(R.id.back).setOnClickListener(new FilterDialogClick(this, 0));
        findViewById(R.id.filter).setOnClickListener(new FilterDialogClick(this, 1));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GameHistoryCallback(this));
        marketFilterAdapter = new CheckItemListAdapter();
        marketFilterAdapter.items = marketFilters;
        savedItems = marketFilters;
        loadingDialog = new LoadingDialog(this, 23);
        loadHistory();
    }

    /** Asks the server for page `page` under the applied filters. */
    public void loadHistory() {
        loadingDialog.show();
        freshData = marketFilters.isEmpty() ? "1" : "0";
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "bid-history",
                new ResponseHandler(9, this), new ApiCallbackHandler(2, this), 4, true);
        DialogHelper.send(this, request);
    }

    /** Reloads after the pagination view changed `page`. */
    public void refresh() {
        loadHistory();
    }
}
