package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.NotificationTopicSwitchListener;
import app.ui.DialogHelper;
import app.ui.ParamsRequest2;
import app.ui.StarlineClickListener2;
import app.ui.StarlineTimingsCallbacks;
import newps.classic.R;

/** Time slots and rates of the starline market: ResponseHandler 26 fills them, a running slot opens starline_games. */
public class starline_timings extends AppCompatActivity {
    public static int defaultMode;
    public LoadingDialog loadingDialog;
    public TextView singleRate;
    public TextView singlePannaRate;
    public TextView doublePannaRate;
    public TextView triplePannaRate;
    public RecyclerView recyclerView;
    public RecyclerView resultsRecyclerView;
    public SwitchCompat toggleSwitch;
    public View overlayView;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_timings);
        prefs = getSharedPreferences("cuevasoft", 0);
        singleRate = findViewById(R.id.single_rate);
        singlePannaRate = findViewById(R.id.single_panna_rate);
        doublePannaRate = findViewById(R.id.double_panna_rate);
        triplePannaRate = findViewById(R.id.triple_panna_rate);
        recyclerView = findViewById(R.id.recyclerview);
        resultsRecyclerView = findViewById(R.id.results_recyclerview);
        toggleSwitch = findViewById(R.id.notification_switch);
        overlayView = findViewById(R.id.overlay);
        findViewById(R.id.back).setOnClickListener(new StarlineClickListener2(this, 0));
        findViewById(R.id.notification_row).setOnClickListener(new StarlineClickListener2(this, 1));
        findViewById(R.id.overlay_close).setOnClickListener(new StarlineClickListener2(this, 2));
        findViewById(R.id.rates).setOnClickListener(new StarlineClickListener2(this, 3));
        findViewById(R.id.history).setOnClickListener(new StarlineClickListener2(this, 4));
        findViewById(R.id.chart).setOnClickListener(new StarlineClickListener2(this, 5));
        toggleSwitch.setChecked("1".equals(prefs.getString("starline", null)));
        toggleSwitch.setOnCheckedChangeListener(new NotificationTopicSwitchListener(this, 2));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StarlineTimingsCallbacks(this, 0));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest2 request = new ParamsRequest2(this, DialogHelper.apiUrl + "starline-timings",
                new ResponseHandler(26, this), new ApiCallbackHandler(19, this), 3);
        DialogHelper.send(this, request);
    }
}
