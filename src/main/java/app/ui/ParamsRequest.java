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
    public final int requestType;
    public final AppCompatActivity target;

    /**
     * Sends a GET. The overload taking usePost sends a POST.
     */
    public ParamsRequest(AppCompatActivity hostScreen, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int requestType) {
        super(Request.Method.GET, url, responseListener, errorListener);
        this.requestType = requestType;
        this.target = hostScreen;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        AppCompatActivity hostScreen = this.target;
        // requestType selects both the header set and the cast of target. A type that does not
        // match the screen's class throws ClassCastException. Only types 0 and 1 add a header, and
        // any other type uses the inherited headers.
        switch (this.requestType) {
            case 0: {
                HashMap hashMap = new HashMap();
                ChatList chatList = (ChatList) hostScreen;
                // The header value is null when no session has been stored under "cuevasoft".
                hashMap.put("X-Session-Token", chatList.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 1: {
                HashMap hashMap = new HashMap();
                ChatScreen chatScreen = (ChatScreen) hostScreen;
                hashMap.put("X-Session-Token", chatScreen.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            default:
                return super.getHeaders();
        }
    }

    @Override
    public Map getParams() throws AuthFailureError {
        String selectedGames;
        AppCompatActivity hostScreen = this.target;
        // Types 2 to 29 each build a fresh map from the matching screen's fields and its
        // "cuevasoft" preferences. Any other type falls back to the inherited params.
        switch (this.requestType) {
            case 2: {
                HashMap hashMap = new HashMap();
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) hostScreen;
                hashMap.put("session", delhiJodiMarkets.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 3: {
                HashMap hashMap = new HashMap();
                DepositHistory depositHistory = (DepositHistory) hostScreen;
                hashMap.put("mobile", depositHistory.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                return hashMap;
            }
            case 4: {
                HashMap hashMap = new HashMap();
                GameHistory gameHistory = (GameHistory) hostScreen;
                hashMap.put("session", gameHistory.getSharedPreferences("cuevasoft", 0).getString("session", null));
                // gameType must be non-null. An empty value leaves out the type filter.
                if (!gameHistory.gameType.equals("")) {
                    hashMap.put("type", gameHistory.gameType);
                }
                // The page is sent as a decimal string, and each filter flag is sent as "1" or
                // "0".
                hashMap.put("page", "" + gameHistory.page);
                hashMap.put("FRESH_DATA", gameHistory.freshData);
                hashMap.put("open", gameHistory.openChecked ? "1" : "0");
                hashMap.put("close", gameHistory.closeChecked ? "1" : "0");
                hashMap.put("win", gameHistory.winChecked ? "1" : "0");
                hashMap.put("loss", gameHistory.lossChecked ? "1" : "0");
                hashMap.put("pending", gameHistory.pendingChecked ? "1" : "0");
                // With enabled entries A and C out of A, B and C, this gives "A,C". When there is
                // no adapter, an empty string is sent.
                if (gameHistory.marketFilterAdapter != null) {
                    // Comma-separated list of the enabled game entries
                    StringBuilder sb = new StringBuilder();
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
                hashMap.put("selected_games", selectedGames);
                return hashMap;
            }
            case 5: {
                HashMap hashMap = new HashMap();
                LoginUsername loginUsername = (LoginUsername) hostScreen;
                // Unlike the other cases, a missing mobile defaults to "" here rather than null.
                hashMap.put("mobile", loginUsername.getSharedPreferences("cuevasoft", 0).getString("mobile", ""));
                UiHelper.putText(loginUsername.nameInput, hashMap, "name");
                return hashMap;
            }
            case 6: {
                HashMap hashMap = new HashMap();
                MainActivity mainActivity = (MainActivity) hostScreen;
                // new_notification comes from mainActivity.preferences with default "0". mpin and
                // setting_hash default to "" rather than null.
                hashMap.put("new_notification", mainActivity.preferences.getString("new_notification", "0"));
                hashMap.put("session", mainActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
                hashMap.put("mpin", mainActivity.getSharedPreferences("cuevasoft", 0).getString("mpin", ""));
                hashMap.put("hash", mainActivity.getSharedPreferences("cuevasoft", 0).getString("setting_hash", ""));
                return hashMap;
            }
            case 7: {
                HashMap hashMap = new HashMap();
                Notifications notifications = (Notifications) hostScreen;
                hashMap.put("session", notifications.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 8: {
                HashMap hashMap = new HashMap();
                ReoverAccount reoverAccount = (ReoverAccount) hostScreen;
                // mobile and otp come from screen fields, not from preferences.
                hashMap.put("mobile", reoverAccount.mobile);
                hashMap.put("code", "YOUR_APP_CODE");
                hashMap.put("otp", reoverAccount.otp);
                return hashMap;
            }
            case 9: {
                HashMap hashMap = new HashMap();
                ResultHistory resultHistory = (ResultHistory) hostScreen;
                hashMap.put("session", resultHistory.getSharedPreferences("cuevasoft", 0).getString("session", null));
                // date and type are sent as stored, including null or empty values.
                hashMap.put("date", resultHistory.selectedDate);
                hashMap.put("type", resultHistory.type);
                return hashMap;
            }
            case 10: {
                HashMap hashMap = new HashMap();
                SubmitIdea submitIdea = (SubmitIdea) hostScreen;
                hashMap.put("session", submitIdea.getSharedPreferences("cuevasoft", 0).getString("session", null));
                UiHelper.putText(submitIdea.ideaInput, hashMap, "idea");
                return hashMap;
            }
            case 11: {
                HashMap hashMap = new HashMap();
                TransferCoin transferCoin = (TransferCoin) hostScreen;
                hashMap.put("user", transferCoin.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                hashMap.put("session", transferCoin.getSharedPreferences("cuevasoft", 0).getString("session", null));
                UiHelper.putText(transferCoin.amountInput, hashMap, "amount");
                UiHelper.putText(transferCoin.mobileInput, hashMap, "mobile");
                UiHelper.putText(transferCoin.passwordInput, hashMap, "password");
                return hashMap;
            }
            case 12: {
                HashMap hashMap = new HashMap();
                // Cases 12, 20 and 26 differ only in the onlyContent value and the screen class.
                hashMap.put("onlyContent", "videos");
                Videos videos = (Videos) hostScreen;
                hashMap.put("session", videos.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 13: {
                HashMap hashMap = new HashMap();
                Wallet wallet = (Wallet) hostScreen;
                hashMap.put("mobile", wallet.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                return hashMap;
            }
            case 14: {
                HashMap hashMap = new HashMap();
                WithdrawRequests withdrawRequests = (WithdrawRequests) hostScreen;
                hashMap.put("session", withdrawRequests.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 15: {
                HashMap hashMap = new HashMap();
                bank_history bank_history = (bank_history) hostScreen;
                hashMap.put("mobile", bank_history.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                return hashMap;
            }
            case 16: {
                HashMap hashMap = new HashMap();
                bazar bazar = (bazar) hostScreen;
                hashMap.put("session", bazar.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 17: {
                HashMap hashMap = new HashMap();
                chart_menu chart_menu = (chart_menu) hostScreen;
                hashMap.put("session", chart_menu.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 18: {
                HashMap hashMap = new HashMap();
                crossing crossing = (crossing) hostScreen;
                // numbers, amounts and market are sent as the screen holds them. total is the
                // current text of totalText.
                hashMap.put("number", crossing.numbers);
                hashMap.put("amount", crossing.amounts);
                hashMap.put("bazar", crossing.market);
                hashMap.put("total", "" + crossing.totalText.getText().toString());
                hashMap.put("game", "jodi");
                // mobile comes from crossing.preferences, while session comes from the "cuevasoft"
                // preferences.
                hashMap.put("mobile", crossing.preferences.getString("mobile", (String) null));
                hashMap.put("session", crossing.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 19: {
                HashMap hashMap = new HashMap();
                deposit_money deposit_money = (deposit_money) hostScreen;
                hashMap.put("session", deposit_money.getSharedPreferences("cuevasoft", 0).getString("session", null));
                UiHelper.putText(deposit_money.amountInput, hashMap, "amount");
                return hashMap;
            }
            case 20: {
                HashMap hashMap = new HashMap();
                hashMap.put("onlyContent", "game_rules");
                howot howot = (howot) hostScreen;
                hashMap.put("session", howot.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 21: {
                HashMap hashMap = new HashMap();
                ledger ledger = (ledger) hostScreen;
                hashMap.put("mobile", ledger.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                return hashMap;
            }
            case 22: {
                HashMap hashMap = new HashMap();
                UiHelper.putText(((login) hostScreen).mobileInput, hashMap, "mobile");
                return hashMap;
            }
            case 23: {
                HashMap hashMap = new HashMap();
                login2 login2 = (login2) hostScreen;
                UiHelper.putText(login2.mobileInput, hashMap, "mobile");
                // The password is taken straight from the input, with no trimming.
                hashMap.put("password", login2.passwordInput.getText().toString());
                // deviceid is Settings.Secure ANDROID_ID. device_info joins MANUFACTURER, MODEL
                // and VERSION.RELEASE with single spaces.
                hashMap.put("deviceid", Settings.Secure.getString(login2.getContentResolver(), "android_id"));
                hashMap.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
                return hashMap;
            }
            case 24: {
                HashMap hashMap = new HashMap();
                manual_deposit manual_deposit = (manual_deposit) hostScreen;
                hashMap.put("session", manual_deposit.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 25: {
                HashMap hashMap = new HashMap();
                manual_request manual_request = (manual_request) hostScreen;
                hashMap.put("session", manual_request.getSharedPreferences("cuevasoft", 0).getString("session", null));
                UiHelper.putText(manual_request.amountInput, hashMap, "amount");
                UiHelper.putText(manual_request.transactionIdInput, hashMap, "transaction_id");
                UiHelper.putText(manual_request.noteInput, hashMap, "note");
                // image is passed through as the screen holds it. deposit_mode is always the
                // literal "Manual Deposit".
                hashMap.put("image", manual_request.image);
                hashMap.put("deposit_mode", "Manual Deposit");
                return hashMap;
            }
            case 26: {
                HashMap hashMap = new HashMap();
                hashMap.put("onlyContent", "notice");
                notice notice = (notice) hostScreen;
                hashMap.put("session", notice.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            case 27: {
                HashMap hashMap = new HashMap();
                passbook passbook = (passbook) hostScreen;
                hashMap.put("session", passbook.getSharedPreferences("cuevasoft", 0).getString("session", null));
                // The current page is sent as a decimal string.
                hashMap.put("current_page", "" + passbook.page);
                return hashMap;
            }
            case 28: {
                HashMap hashMap = new HashMap();
                played played = (played) hostScreen;
                hashMap.put("mobile", played.getSharedPreferences("cuevasoft", 0).getString("mobile", null));
                // type and date must be non-null. Empty values are left out of the map.
                if (!played.type.equals("")) {
                    hashMap.put("type", played.type);
                }
                if (!played.selectedDate.equals("")) {
                    hashMap.put("date", played.selectedDate);
                }
                Log.e("params", hashMap.toString());
                return hashMap;
            }
            case 29: {
                HashMap hashMap = new HashMap();
                rate rate = (rate) hostScreen;
                hashMap.put("session", rate.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            }
            default:
                return super.getParams();
        }
    }

    /**
     * usePost is never read. It only selects this overload, which sends a POST.
     */
    public ParamsRequest(AppCompatActivity hostScreen, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int requestType, boolean usePost) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.requestType = requestType;
        this.target = hostScreen;
    }
}
