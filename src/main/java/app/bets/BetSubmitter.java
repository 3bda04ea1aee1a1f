/*
 * One BetSubmitter is built per submit and serves as both the success and the error listener of
 * its request. submit shows a loading dialog, builds the place-bet URL with an optional
 * URL-encoded game query, builds a BetRequest with the bid strings and the intent's "timing"
 * extra, and sends it. Both reply paths dismiss the loader first. A success reply with "active"
 * not "0" and "success" "1" stores any new wallet value and opens thankyou, optionally with the
 * market and its open and close flags.
 */
package app.bets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

import app.loading.LoadingDialog;
import app.ui.BetRequest;
import app.ui.DialogHelper;

/**
 * Sends the confirmed bets of a bet screen (ConfirmClick) and handles the reply: an account
 * disabled by the admin goes back to login, success opens thankyou, anything else shows "msg".
 */
public final class BetSubmitter implements Response.Listener, Response.ErrorListener {
    public final Activity screen;
    public final LoadingDialog loadingDialog;
    public final String market;

    /**
     * Private: instances come only from submit, which pairs each one with its own loader and
     * market.
     */
    private BetSubmitter(Activity screen, LoadingDialog loadingDialog, String market) {
        this.screen = screen;
        this.loadingDialog = loadingDialog;
        this.market = market;
    }

    /**
     * numbers and amounts are the comma-joined bid lists; session is the comma-joined per-bet
     * OPEN / CLOSE / "" list (sent as types); game is not a BetRequest parameter and goes in the URL.
     */
    public static void submit(Activity screen, String numbers, String amounts, String market, String game, String session, String specialGame) {
        LoadingDialog loadingDialog = new LoadingDialog(screen, 23);
        loadingDialog.show();
        // timing is "" when the extra is absent; a null that still comes back is turned into ""
        // when the request is built.
        String timing = screen.getIntent().hasExtra("timing") ? screen.getIntent().getStringExtra("timing") : "";
        String url = DialogHelper.apiUrl + "place-bet";
        if (game != null && !game.isEmpty()) {
            // Uri.encode escapes spaces and reserved characters, so a game name with a space
            // arrives as "%20" rather than breaking the query.
            url = url + "?game=" + Uri.encode(game);
        }
        // The same handler is passed as both listener and error listener.
        BetSubmitter handler = new BetSubmitter(screen, loadingDialog, market);
        BetRequest request = new BetRequest(url, handler, handler, numbers, amounts, market, session, specialGame,
                timing == null ? "" : timing, screen);
        DialogHelper.send(screen.getApplicationContext(), request);
    }

    @Override
    public void onResponse(Object response) {
        // Dismissed before parsing, so the loader closes whichever branch runs and even when the
        // reply fails to parse.
        loadingDialog.dismiss();
        try {
            // The reply must be a JSON string with an "active" key; a missing key throws
            // JSONException, which is caught below and leaves the screen unchanged.
            JSONObject jsonObject = new JSONObject((String) response);
            SharedPreferences preferences = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
            // "active" is checked before "success", so a disabled account is logged out even when
            // the bet itself was accepted.
            if (jsonObject.getString("active").equals("0")) {
                Toast.makeText(screen, "Your account temporarily disabled by admin", Toast.LENGTH_SHORT).show();
                // Clears every stored preference, wallet included, before sending the user to
                // login.
                preferences.edit().clear().apply();
                Intent intent = new Intent(screen.getApplicationContext(), login.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                screen.finish();
            } else if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                if (jsonObject.has("wallet")) {
                    // The stored wallet is updated only when the reply carries one; otherwise the
                    // old value stays.
                    preferences.edit().putString("wallet", jsonObject.getString("wallet")).apply();
                }
                Intent intent = new Intent(screen.getApplicationContext(), thankyou.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // thankyou returns to this market's games (sent for a main market; otherwise home)
                if (jsonObject.has("is_open")) {
                    // A reply with "is_open" must also hold "is_close"; if it lacks it, getString
                    // throws, thankyou is not opened and the screen stays as it is.
                    intent.putExtra("market", market).putExtra("is_open", jsonObject.getString("is_open"))
                            .putExtra("is_close", jsonObject.getString("is_close"));
                }
                screen.startActivity(intent);
                screen.finish();
            } else {
                Toast.makeText(screen.getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the user gets no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loadingDialog.dismiss();
        // Every Volley error, including a server error reply, shows this same message.
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
