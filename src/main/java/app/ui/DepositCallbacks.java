package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.WebViewScreen;
import com.sara777.androidmatkaa.deposit_money;

import newps.classic.R;

import org.json.JSONException;
import org.json.JSONObject;

import colors.ColorUtil;
import core.TabIntentBuilder;
import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import results.ResponseData;
import results.ResultListener;
import support.DialogBuilder;
import support.DialogParams;
import app.response.ResponseHandler;

/**
 * One class serves several deposit callbacks; index picks the response branch, so the same object
 * must be built with the index matching its request.
 */
public final class DepositCallbacks implements ResultListener, ErrorListener, ResponseListener {
    public final int index;
    public final deposit_money activity;
    public DepositCallbacks(deposit_money owner, int i) {
        this.index = i;
        this.activity = owner;
    }
    @Override
    public void onResult(Object r) {
        ResponseData responseData = (ResponseData) r;
        int n = responseData.resultCode;
        if (n == -1) {
            // Reading the field makes sure AppInit is initialised.
            Handler h = AppInit.lockHandler;
        }
    }
    @Override
    public void onResponse(Object response) {
        int i = this.index;
        deposit_money owner = this.activity;
        String response2 = (String) response;
        switch (i) {
            // Index 2 handles the gateway response, which carries "payment_url" on success and an
            // error body otherwise.
            case 2:
                Log.e("edsa", "efsdc" + response2);
                // Dismissed before parsing so the dialog closes even when the JSON is malformed.
                owner.loadingDialog.dismissDialog();
                try {
                    JSONObject jsonObj = new JSONObject(response2);
                    if (jsonObj.has("payment_url")) {
                        String paymentUrl = jsonObj.getString("payment_url");
                        Uri uri8 = Uri.parse(paymentUrl);
                        String baseUrl8 = AppConfig.baseUrl;
                        SharedPreferences prefs8 = owner.getSharedPreferences("cuevasoft", 0);
                        // "within" opens the gateway in the in-app WebView; any other stored
                        // value, including the "0" default, uses a Chrome custom tab.
                        if (prefs8.getString("gateway_window", "0").equals("within")) {
                            owner.startActivity(new Intent(owner, WebViewScreen.class).putExtra("url", paymentUrl));
                            owner.finish();
                        } else {
                            // ORing with -16777216 (0xFF000000) forces the toolbar colour fully
                            // opaque whatever alpha the accent has.
                            TabIntentBuilder tabBuilder = new TabIntentBuilder(2);
                            ((ResponseHandler) tabBuilder.colorParams).target = ColorUtil.getColor(owner, R.color.accent) | -16777216;
                            ((Intent) tabBuilder.build().intent).setPackage("com.android.chrome");
                            Intent chromeIntent = (Intent) tabBuilder.build().intent;
                            chromeIntent.setData(uri8);
                            owner.startActivity(chromeIntent, null);
                        }
                    } else {
                        Object o1 = AppConfig.baseUrl;
                        AppConfig.showErrorDialog(owner, jsonObj);
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    owner.loadingDialog.dismissDialog();
                }
                return;
            // Every other index treats the response as a deposit result with a boolean "success"
            // field; a missing field lands in the catch.
            default:
                Log.e("edsa", "efsdc" + response2);
                owner.loadingDialog.dismissDialog();
                try {
                    JSONObject jsonObj2 = new JSONObject(response2);
                    if (jsonObj2.getBoolean("success")) {
                        Toast.makeText(owner, "Coins added to wallet", 0).show();
                        Context appCtx = owner.getApplicationContext();
                        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is set.
                        Intent mainIntent1 = new Intent(appCtx, MainActivity.class).setFlags(268435456);
                        owner.startActivity(mainIntent1);
                        owner.finish();
                    } else if (jsonObj2.has("msg")) {
                        String title2 = jsonObj2.getString("title");
                        DialogBuilder tempBuilder1 = new DialogBuilder(owner).setTitle(title2);
                        String msg1 = jsonObj2.getString("msg");
                        DialogParams ab1 = tempBuilder1.params;
                        ab1.message = msg1;
                        androidx.biometric.x_2 closeListener = new androidx.biometric.x_2(6, owner);
                        ab1.buttonText = "Close";
                        ab1.buttonListener = closeListener;
                        tempBuilder1.create().show();
                    } else {
                        Object o2 = AppConfig.baseUrl;
                        AppConfig.showErrorDialog(owner, jsonObj2);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    owner.loadingDialog.dismissDialog();
                }
                return;
        }
    }

    @Override
    public void onError(NetworkError err) {
        int i = this.index;
        deposit_money owner = this.activity;
        switch (i) {
            // All indexes behave the same on a network error: log, close the loading dialog and
            // show the connectivity toast.
            case 1:
                err.printStackTrace();
                owner.loadingDialog.dismissDialog();
                Toast.makeText(owner, "Check your internet connection", 0).show();
                return;
            case 3:
                err.printStackTrace();
                owner.loadingDialog.dismissDialog();
                Toast.makeText(owner, "Check your internet connection", 0).show();
                return;
            default:
                err.printStackTrace();
                owner.loadingDialog.dismissDialog();
                Toast.makeText(owner, "Check your internet connection", 0).show();
                return;
        }
    }
}
