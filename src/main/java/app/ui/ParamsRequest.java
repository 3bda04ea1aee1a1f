/*
 * Builds Volley string requests for many screens from one class: the requestType code given at
 * construction picks which screen class target is cast to and which values that screen
 * contributes. Volley calls getHeaders and getParams while sending, so values are read from the
 * screen's fields, inputs and the "cuevasoft" shared preferences at send time, not when the
 * request is built. Codes 0 and 1 add a session header, codes 2 through 29 build form params, and
 * other codes fall back to StringRequest's defaults. A target whose class does not match its code
 * makes the cast throw ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.login2;
import com.sara777.androidmatkaa.manual_deposit;
import com.sara777.androidmatkaa.manual_request;
import com.sara777.androidmatkaa.notice;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.rate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

// Request whose headers and form params are built from the calling screen selected by requestType
public final class ParamsRequest extends StringRequest {
    /**
     * Chooses the branch in both getHeaders and getParams; it must agree with the runtime class of
     * target.
     */
    public final int requestType;
    /**
     * Held for the life of the request; each branch casts it to the single screen class its code
     * expects and reads that screen's current state.
     */
    public final AppCompatActivity target;

    /**
     * Sends a GET. The overload taking usePost sends a POST.
     */
    public ParamsRequest(AppCompatActivity hostScreen, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int requestType) {
        // With Method.GET, Volley writes no body, so the map from getParams is not sent; only the
        // header codes 0 and 1 change what goes out.
        super(Request.Method.GET, url, responseListener, errorListener);
        this.requestType = requestType;
        this.target = hostScreen;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        AppCompatActivity hostScreen = this.target;
        // Codes 0 and 1 return a new map holding only X-Session-Token, taken from the stored
        // "session" preference, which is null when nothing is stored; the default headers are
        // replaced, not extended.
        switch (this.requestType) {
            case 0: {
                HashMap headers = new HashMap();
                ChatList chatList = (ChatList) hostScreen;
                headers.put("X-Session-Token", chatList.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return headers;
            }
            case 1: {
                HashMap headers = new HashMap();
                ChatScreen chatScreen = (ChatScreen) hostScreen;
                headers.put("X-Session-Token", chatScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return headers;
            }
            default:
                // Every param code lands here, so those requests carry no session header and rely
                // on their params instead.
                return super.getHeaders();
        }
    }

    @Override
    public Map getParams() throws AuthFailureError {
        String selectedGames;
        // Each branch builds a new HashMap on every call. Preference reads with a null default put
        // a null value under the key when nothing is stored; the key is not left out.
        AppCompatActivity hostScreen = this.target;
        switch (this.requestType) {
            case 2: {
                HashMap params = new HashMap();
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) hostScreen;
                // Codes 2, 7, 14, 16, 17, 24 and 29 share this shape: one "session" entry from the
                // "cuevasoft" preferences, differing only in the screen class cast.
                params.put("session", delhiJodiMarkets.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 3: {
                HashMap params = new HashMap();
                DepositHistory depositHistory = (DepositHistory) hostScreen;
                // Codes 3, 13, 15 and 21 likewise send only the stored mobile, under the "mobile"
                // key.
                params.put("mobile", depositHistory.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                return params;
            }
            case 4: {
                HashMap params = new HashMap();
                GameHistory gameHistory = (GameHistory) hostScreen;
                params.put("session", gameHistory.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // An empty gameType leaves the type key out entirely rather than sending an empty
                // value.
                if (!gameHistory.gameType.equals("")) {
                    params.put("type", gameHistory.gameType);
                }
                // page is sent as its decimal string through concatenation, and freshData goes out
                // unchanged under FRESH_DATA.
                params.put("page", "" + gameHistory.page);
                params.put("FRESH_DATA", gameHistory.freshData);
                // Each of the five filter flags is sent as "1" when checked and "0" otherwise, so
                // all five keys are always present.
                params.put("open", gameHistory.openChecked ? "1" : "0");
                params.put("close", gameHistory.closeChecked ? "1" : "0");
                params.put("win", gameHistory.winChecked ? "1" : "0");
                params.put("loss", gameHistory.lossChecked ? "1" : "0");
                params.put("pending", gameHistory.pendingChecked ? "1" : "0");
                // Without a marketFilterAdapter, selected_games is still sent, as an empty string.
                if (gameHistory.marketFilterAdapter != null) {
                    // Comma-separated list of the enabled game entries
                    StringBuilder sb = new StringBuilder();
                    // Example: items A enabled, B disabled, C enabled give "A,C"; a comma is
                    // written only before entries after the first one appended, so the list never
                    // starts or ends with a comma.
                    Iterator it = ((List) gameHistory.marketFilterAdapter.items).iterator();
                    while (it.hasNext()) {
                        TextFlag textFlag = (TextFlag) it.next();
                        if (textFlag.enabled) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(textFlag.text);
                        }
                    }
                    selectedGames = sb.toString();
                } else {
                    selectedGames = "";
                }
                params.put("selected_games", selectedGames);
                return params;
            }
            case 5: {
                HashMap params = new HashMap();
                LoginUsername loginUsername = (LoginUsername) hostScreen;
                // Unlike most codes, a missing mobile preference here sends an empty string rather
                // than null.
                params.put("mobile", loginUsername.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", ""));
                UiHelper.putText(loginUsername.nameInput, params, "name");
                return params;
            }
            case 6: {
                HashMap params = new HashMap();
                MainActivity mainActivity = (MainActivity) hostScreen;
                // new_notification comes from the activity's own preferences field with "0" as
                // default; session, mpin and the stored setting_hash come from the "cuevasoft"
                // file, and setting_hash is sent under the shorter key "hash".
                params.put("new_notification", mainActivity.preferences.getString("new_notification", "0"));
                params.put("session", mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                params.put("mpin", mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mpin", ""));
                params.put("hash", mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("setting_hash", ""));
                return params;
            }
            case 7: {
                HashMap params = new HashMap();
                Notifications notifications = (Notifications) hostScreen;
                params.put("session", notifications.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 8: {
                HashMap params = new HashMap();
                ReoverAccount reoverAccount = (ReoverAccount) hostScreen;
                // mobile and otp come from fields on the screen, not from preferences, and code is
                // a fixed literal.
                params.put("mobile", reoverAccount.mobile);
                params.put("code", "YOUR_APP_CODE");
                params.put("otp", reoverAccount.otp);
                return params;
            }
            case 9: {
                HashMap params = new HashMap();
                ResultHistory resultHistory = (ResultHistory) hostScreen;
                params.put("session", resultHistory.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // date and type are sent as the screen currently holds them, with no empty-value
                // check unlike code 28.
                params.put("date", resultHistory.selectedDate);
                params.put("type", resultHistory.type);
                return params;
            }
            case 10: {
                HashMap params = new HashMap();
                SubmitIdea submitIdea = (SubmitIdea) hostScreen;
                params.put("session", submitIdea.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // idea is read from ideaInput through UiHelper.putText, as the other text inputs
                // in this method are.
                UiHelper.putText(submitIdea.ideaInput, params, "idea");
                return params;
            }
            case 11: {
                HashMap params = new HashMap();
                TransferCoin transferCoin = (TransferCoin) hostScreen;
                // The stored mobile is sent under "user"; the "mobile" key instead carries the
                // value from mobileInput.
                params.put("user", transferCoin.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                params.put("session", transferCoin.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                UiHelper.putText(transferCoin.amountInput, params, "amount");
                UiHelper.putText(transferCoin.mobileInput, params, "mobile");
                UiHelper.putText(transferCoin.passwordInput, params, "password");
                return params;
            }
            case 12: {
                HashMap params = new HashMap();
                // Codes 12, 20 and 26 differ only in the fixed onlyContent value and the screen
                // class read for the session.
                params.put("onlyContent", "videos");
                Videos videos = (Videos) hostScreen;
                params.put("session", videos.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 13: {
                HashMap params = new HashMap();
                Wallet wallet = (Wallet) hostScreen;
                params.put("mobile", wallet.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                return params;
            }
            case 14: {
                HashMap params = new HashMap();
                WithdrawRequests withdrawRequests = (WithdrawRequests) hostScreen;
                params.put("session", withdrawRequests.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 15: {
                HashMap params = new HashMap();
                bank_history bank_history = (bank_history) hostScreen;
                params.put("mobile", bank_history.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                return params;
            }
            case 16: {
                HashMap params = new HashMap();
                bazar bazar = (bazar) hostScreen;
                params.put("session", bazar.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 17: {
                HashMap params = new HashMap();
                chart_menu chart_menu = (chart_menu) hostScreen;
                params.put("session", chart_menu.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 18: {
                HashMap params = new HashMap();
                crossing crossing = (crossing) hostScreen;
                // numbers, amounts and market are sent as the screen holds them; total is read
                // from the totalText view at send time and game is always "jodi".
                params.put("number", crossing.numbers);
                params.put("amount", crossing.amounts);
                params.put("bazar", crossing.market);
                params.put("total", "" + crossing.totalText.getText().toString());
                params.put("game", "jodi");
                // mobile comes from the screen's own preferences field, while session is read from
                // the "cuevasoft" file; these are separate lookups and can disagree.
                params.put("mobile", crossing.preferences.getString("mobile", (String) null));
                params.put("session", crossing.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 19: {
                HashMap params = new HashMap();
                deposit_money deposit_money = (deposit_money) hostScreen;
                params.put("session", deposit_money.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // The deposit amount comes from amountInput alongside the stored session.
                UiHelper.putText(deposit_money.amountInput, params, "amount");
                return params;
            }
            case 20: {
                HashMap params = new HashMap();
                params.put("onlyContent", "game_rules");
                howot howot = (howot) hostScreen;
                params.put("session", howot.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 21: {
                HashMap params = new HashMap();
                ledger ledger = (ledger) hostScreen;
                params.put("mobile", ledger.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                return params;
            }
            case 22: {
                HashMap params = new HashMap();
                // Only the mobile key is sent, taken from the login screen's input.
                UiHelper.putText(((login) hostScreen).mobileInput, params, "mobile");
                return params;
            }
            case 23: {
                HashMap params = new HashMap();
                login2 login2 = (login2) hostScreen;
                UiHelper.putText(login2.mobileInput, params, "mobile");
                // password is read straight from the input text rather than through
                // UiHelper.putText as mobile is.
                params.put("password", login2.passwordInput.getText().toString());
                // deviceid is the Settings.Secure ANDROID_ID; device_info joins manufacturer,
                // model and Android release with single spaces.
                params.put("deviceid", Settings.Secure.getString(login2.getContentResolver(), "android_id"));
                params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
                return params;
            }
            case 24: {
                HashMap params = new HashMap();
                manual_deposit manual_deposit = (manual_deposit) hostScreen;
                params.put("session", manual_deposit.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 25: {
                HashMap params = new HashMap();
                manual_request manual_request = (manual_request) hostScreen;
                params.put("session", manual_request.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                UiHelper.putText(manual_request.amountInput, params, "amount");
                UiHelper.putText(manual_request.transactionIdInput, params, "transaction_id");
                UiHelper.putText(manual_request.noteInput, params, "note");
                // image is sent as the screen's image field holds it, and deposit_mode is always
                // the label "Manual Deposit".
                params.put("image", manual_request.image);
                params.put("deposit_mode", "Manual Deposit");
                return params;
            }
            case 26: {
                HashMap params = new HashMap();
                params.put("onlyContent", "notice");
                notice notice = (notice) hostScreen;
                params.put("session", notice.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            case 27: {
                HashMap params = new HashMap();
                passbook passbook = (passbook) hostScreen;
                params.put("session", passbook.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // The page counter goes out under current_page, whereas code 4 names its counter
                // page.
                params.put("current_page", "" + passbook.page);
                return params;
            }
            case 28: {
                HashMap params = new HashMap();
                played played = (played) hostScreen;
                params.put("mobile", played.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("mobile", null));
                // An empty type or selectedDate leaves its key out, so an unfiltered request sends
                // only mobile.
                if (!played.type.equals("")) {
                    params.put("type", played.type);
                }
                if (!played.selectedDate.equals("")) {
                    params.put("date", played.selectedDate);
                }
                // The finished map is written to the log at error level under the "params" tag on
                // every send.
                Log.e("params", params.toString());
                return params;
            }
            case 29: {
                HashMap params = new HashMap();
                rate rate = (rate) hostScreen;
                params.put("session", rate.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return params;
            }
            default:
                // Codes 0 and 1 and any unknown code use StringRequest's default, which for Volley
                // is null, so such requests send no form body.
                return super.getParams();
        }
    }

    /**
     * usePost is never read. It only selects this overload, which sends a POST.
     */
    public ParamsRequest(AppCompatActivity hostScreen, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int requestType, boolean usePost) {
        // Only the method differs from the GET constructor; with POST, Volley encodes the
        // getParams map as a url-encoded form body.
        super(Request.Method.POST, url, responseListener, errorListener);
        this.requestType = requestType;
        this.target = hostScreen;
    }
}
