package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.NotificationTopicSwitchListener;
import app.ui.DelhiJodiClickListener;
import app.ui.DelhiJodiToggleListener;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;

/** Jackpot markets and rates: ResponseHandler 7 fills them, a running market opens DelhiGames. */
public class DelhiJodiMarkets extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public TextView singleRate;
    public TextView jodiRate;
    public RecyclerView recyclerView;
    public RecyclerView resultsRecyclerView;
    public View panelView;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delhijodimarkets);
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        singleRate = findViewById(R.id.single_rate);
        jodiRate = findViewById(R.id.jodi_rate);
        recyclerView = findViewById(R.id.recyclerview);
        resultsRecyclerView = findViewById(R.id.results_recyclerview);
        panelView = findViewById(R.id.panel);
        findViewById(R.id.back).setOnClickListener(new DelhiJodiClickListener(this, 0));
        findViewById(R.id.rates).setOnClickListener(new DelhiJodiClickListener(this, 1));
        findViewById(R.id.chart).setOnClickListener(new DelhiJodiClickListener(this, 2));
        findViewById(R.id.history).setOnClickListener(new ClickDispatcher(7, this));
        SwitchCompat notificationSwitch = findViewById(R.id.notification_switch);
        notificationSwitch.setChecked("1".equals(preferences.getString("delhi", null)));
        notificationSwitch.setOnCheckedChangeListener(new NotificationTopicSwitchListener(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelhiJodiToggleListener(this, 0));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "jackpot-markets",
                new ResponseHandler(7, this), new ApiCallbackHandler(0, this), 2, true);
        DialogHelper.send(this, request);
    }
}
