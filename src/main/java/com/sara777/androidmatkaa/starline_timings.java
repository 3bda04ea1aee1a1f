/*
 * Opens the time slots of the starline market together with its game rates. onCreate binds the
 * four rate labels, the slot and result lists, the notification switch and an overlay into public
 * fields, and wires six views to StarlineTimingsClickListener by case number. It then shows the
 * loading dialog and posts to "starline-timings"; the reply fills these fields, so every lookup
 * comes before the request. The switch reflects a flag stored in preferences.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.NotificationTopicSwitchListener;
import app.ui.DialogHelper;
import app.ui.PostParamsRequest;
import app.ui.StarlineTimingsClickListener;
import app.ui.StarlineTimingsCallbacks;
import newps.classic.R;

/** Time slots and rates of the starline market: ResponseHandler 26 fills them, a running slot opens starline_games. */
public class starline_timings extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public TextView singleRate;
    public TextView singlePannaRate;
    public TextView doublePannaRate;
    public TextView triplePannaRate;
    public RecyclerView recyclerView;
    public RecyclerView resultsRecyclerView;
    public SwitchCompat notificationSwitch;
    public View overlayView;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline_timings);
        // This is the same private preferences file LocaleUtils writes the language to. Here its
        // "starline" key holds the notification choice.
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        singleRate = findViewById(R.id.single_rate);
        singlePannaRate = findViewById(R.id.single_panna_rate);
        doublePannaRate = findViewById(R.id.double_panna_rate);
        triplePannaRate = findViewById(R.id.triple_panna_rate);
        recyclerView = findViewById(R.id.recyclerview);
        resultsRecyclerView = findViewById(R.id.results_recyclerview);
        notificationSwitch = findViewById(R.id.notification_switch);
        // Bound so the listeners can reach it; the view with id overlay_close is wired to case 2
        // below.
        overlayView = findViewById(R.id.overlay);
        findViewById(R.id.back).setOnClickListener(new StarlineTimingsClickListener(this, 0));
        findViewById(R.id.notification_row).setOnClickListener(new StarlineTimingsClickListener(this, 1));
        findViewById(R.id.overlay_close).setOnClickListener(new StarlineTimingsClickListener(this, 2));
        findViewById(R.id.rates).setOnClickListener(new StarlineTimingsClickListener(this, 3));
        findViewById(R.id.history).setOnClickListener(new StarlineTimingsClickListener(this, 4));
        findViewById(R.id.chart).setOnClickListener(new StarlineTimingsClickListener(this, 5));
        // "1".equals leaves the switch off when the key is missing or holds anything other than
        // "1", with no null check needed.
        notificationSwitch.setChecked("1".equals(prefs.getString("starline", null)));
        // The listener is attached after setChecked, so restoring the stored state does not fire
        // it.
        notificationSwitch.setOnCheckedChangeListener(new NotificationTopicSwitchListener(this, 2));
        // Results on this screen go to StarlineTimingsCallbacks case 0 rather than to a
        // DispatchListener.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StarlineTimingsCallbacks(this, 0));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // PostParamsRequest gets kind 3 here and kind 2 on the markets screen; the handler pair
        // differs in the same way.
        PostParamsRequest request = new PostParamsRequest(this, DialogHelper.apiUrl + "starline-timings",
                new ResponseHandler(26, this), new ApiCallbackHandler(19, this), 3);
        DialogHelper.send(this, request);
    }
}
