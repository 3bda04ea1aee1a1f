/*
 * Shows the game rates. onCreate binds one TextView per rate: the main market, its sp, dp, tp, cp
 * and fp rows, starline and delhi. It wires back and the bottom menu, then posts to the game-rates
 * endpoint. ResponseHandler 23 handles the answer and ApiCallbackHandler 16 a failure. Both get
 * this activity and reach the rate fields and loadingDialog through it.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.NavigationClickHandler;
import app.ui.NavigationMenuListener;
import app.ui.ParamsRequest;
import newps.classic.R;

/** Game rates of the main, starline and delhi markets. */
public class rate extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    /**
     * Public so the handlers, which receive this activity, can set each rate's text; these seven
     * are the main-market rates.
     */
    public TextView singleRate, jodiRate, singlePannaRate, doublePannaRate, triplePannaRate, halfSangamRate, fullSangamRate;
    public TextView spRate, dpRate, tpRate, cpRate, fpRate;
    /**
     * Starline rates cover single and the three panna kinds only, with no jodi or sangam.
     */
    public TextView starSingleRate, starSinglePannaRate, starDoublePannaRate, starTriplePannaRate;
    /**
     * Delhi rates cover single and jodi only.
     */
    public TextView delhiSingleRate, delhiJodiRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        singleRate = findViewById(R.id.single);
        jodiRate = findViewById(R.id.jodi);
        singlePannaRate = findViewById(R.id.single_panna);
        doublePannaRate = findViewById(R.id.double_panna);
        triplePannaRate = findViewById(R.id.triple_panna);
        halfSangamRate = findViewById(R.id.half_sangam);
        fullSangamRate = findViewById(R.id.full_sangam);
        spRate = findViewById(R.id.sp);
        dpRate = findViewById(R.id.dp);
        tpRate = findViewById(R.id.tp);
        cpRate = findViewById(R.id.cp);
        fpRate = findViewById(R.id.fp);
        starSingleRate = findViewById(R.id.star_single);
        starSinglePannaRate = findViewById(R.id.star_single_panna);
        starDoublePannaRate = findViewById(R.id.star_double_panna);
        starTriplePannaRate = findViewById(R.id.star_triple_panna);
        delhiSingleRate = findViewById(R.id.delhi_single);
        delhiJodiRate = findViewById(R.id.delhi_jodi);

        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(3, this));
        // NavigationMenuListener kinds 0 to 4 go to home, passbook, bids, funds and the last menu
        // button, in that order. Keep this pairing when adding buttons.
        findViewById(R.id.home).setOnClickListener(new NavigationMenuListener(this, 0));
        findViewById(R.id.passbook).setOnClickListener(new NavigationMenuListener(this, 1));
        findViewById(R.id.bids).setOnClickListener(new NavigationMenuListener(this, 2));
        findViewById(R.id.funds).setOnClickListener(new NavigationMenuListener(this, 3));
        findViewById(R.id.whatsapp).setOnClickListener(new NavigationMenuListener(this, 4));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(11, this));

        loadingDialog = new LoadingDialog(this, 23);
        // Shown before sending so it covers the whole wait for the rates.
        loadingDialog.show();
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "game-rates", new ResponseHandler(23, this), new ApiCallbackHandler(16, this), 29, true);
        DialogHelper.send(this, request);
    }
}
