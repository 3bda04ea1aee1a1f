/*
 * Handles the results of network requests made by the deposit_money screen. Volley hands the raw
 * response string to onResponse, which dismisses the screen's loading dialog and parses the string
 * as JSON. Index 2 expects a payment link and opens it. Any other index expects a success flag and
 * either returns to MainActivity or shows the server's message. onErrorResponse dismisses the same
 * dialog and shows a connection toast. The owner's loadingDialog must be set before a request
 * completes, since each path calls dismiss on it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.WebViewScreen;
import com.sara777.androidmatkaa.deposit_money;

import newps.classic.R;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DepositCallbacks implements ActivityResultCallback, Response.ErrorListener, Response.Listener {
    public final int index;
    public final deposit_money activity;
    public DepositCallbacks(deposit_money owner, int index) {
        this.index = index;
        this.activity = owner;
    }
    @Override
    public void onActivityResult(Object result) {
        ActivityResult responseData = (ActivityResult) result;
        int resultCode = responseData.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
        }
    }
    @Override
    public void onResponse(Object response) {
        int index = this.index;
        deposit_money owner = this.activity;
        String body = (String) response;
        switch (index) {
            case 2:
                Log.e("edsa", "efsdc" + body);
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                owner.loadingDialog.dismiss();
                try {
                    JSONObject jsonObj = new JSONObject(body);
                    // A body without payment_url is passed, as the parsed object, to
                    // DialogHelper.showErrorDialog.
                    if (jsonObj.has("payment_url")) {
                        String paymentUrl = jsonObj.getString("payment_url");
                        Uri paymentUri = Uri.parse(paymentUrl);
                        SharedPreferences prefs = owner.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                        // The gateway_window preference decides where the payment page opens.
                        // Exactly "within" loads it in WebViewScreen and finishes this screen. Any
                        // other value, including the default "0" when nothing is stored, opens a
                        // Custom Tab aimed at Chrome.
                        if (prefs.getString("gateway_window", "0").equals("within")) {
                            owner.startActivity(new Intent(owner, WebViewScreen.class).putExtra("url", paymentUrl));
                            owner.finish();
                        } else {
                            CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
                            // OR-ing with -16777216, which is 0xFF000000, sets the alpha byte to
                            // full, so the toolbar colour is always opaque.
                            tabBuilder.setToolbarColor(ContextCompat.getColor(owner, R.color.accent) | -16777216);
                            ((Intent) tabBuilder.build().intent).setPackage("com.android.chrome");
                            Intent chromeIntent = (Intent) tabBuilder.build().intent;
                            chromeIntent.setData(paymentUri);
                            // In the Custom Tab branch the deposit screen is not finished, unlike
                            // the in-app branch.
                            owner.startActivity(chromeIntent, null);
                        }
                    } else {
                        DialogHelper.showErrorDialog(owner, jsonObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    owner.loadingDialog.dismiss();
                }
                return;
            default:
                Log.e("edsa", "efsdc" + body);
                owner.loadingDialog.dismiss();
                try {
                    JSONObject resultJson = new JSONObject(body);
                    // getBoolean throws JSONException when "success" is missing or is not a
                    // boolean, and that lands in the catch below.
                    if (resultJson.getBoolean("success")) {
                        Toast.makeText(owner, "Coins added to wallet", Toast.LENGTH_SHORT).show();
                        Context appCtx = owner.getApplicationContext();
                        // After a successful deposit the user is sent to MainActivity and this
                        // screen is finished.
                        Intent mainIntent = new Intent(appCtx, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        owner.startActivity(mainIntent);
                        owner.finish();
                    } else if (resultJson.has("msg")) {
                        String title = resultJson.getString("title");
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner).setTitle(title);
                        String message = resultJson.getString("msg");
                        builder.setMessage(message);
                        // The Close button is wired to DialogButtonListener with selector 6 and
                        // the owner screen.
                        app.handlers.DialogButtonListener closeListener = new app.handlers.DialogButtonListener(6, owner);
                        builder.setNegativeButton("Close", closeListener);
                        builder.create().show();
                    } else {
                        DialogHelper.showErrorDialog(owner, resultJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    owner.loadingDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int index = this.index;
        deposit_money owner = this.activity;
        // All three branches do the same work, printing the trace, dismissing the dialog and
        // toasting, so the index does not change what the user sees on failure.
        switch (index) {
            case 1:
                error.printStackTrace();
                owner.loadingDialog.dismiss();
                Toast.makeText(owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                error.printStackTrace();
                owner.loadingDialog.dismiss();
                Toast.makeText(owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            default:
                error.printStackTrace();
                owner.loadingDialog.dismiss();
                Toast.makeText(owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
