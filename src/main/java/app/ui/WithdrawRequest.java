/*
 * Builds the POST form that Volley sends for the withdraw screen. The kind given at construction
 * picks the body: 0 sends only the stored session. Any other kind also sends the typed amount, the
 * chosen mode, a fixed "getContent" entry and each account field through UiHelper.putText. Volley
 * calls getParams when it builds the body, so the fields are read then and not when the request is
 * created.
 */
package app.ui;

import android.content.Context;
import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class WithdrawRequest extends StringRequest {
    public final withdraw activity;
    public final int kind;

    public WithdrawRequest(withdraw activity, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int kind) {
        super(Request.Method.POST, url, responseListener, errorListener);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Map getParams() {
        int kind = this.kind;
        withdraw withdrawActivity = this.activity;
        switch (kind) {
            case 0:
                HashMap sessionParams = new HashMap();
                // With no stored "session" key, getString falls back to null, and that null goes
                // into the map.
                sessionParams.put("session", withdrawActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return sessionParams;
            default:
                HashMap withdrawParams = new HashMap();
                withdrawParams.put("session", withdrawActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // The amount is sent as the raw typed text; nothing here parses or range-checks
                // it.
                withdrawParams.put("amount", withdrawActivity.coinsInput.getText().toString());
                // Every kind other than 0 carries the fixed pair "getContent"="withdraw_rules".
                withdrawParams.put("getContent", "withdraw_rules");
                // getSelectedItem() returns null when the spinner has nothing selected, and
                // toString() on it then throws.
                withdrawParams.put("mode", withdrawActivity.methodSpinner.getSelectedItem().toString());
                // Each account input goes to UiHelper.putText together with this map and its form
                // key, from "paytm" through "upi".
                UiHelper.putText(withdrawActivity.paytmInput, withdrawParams, "paytm");
                UiHelper.putText(withdrawActivity.phonepeInput, withdrawParams, "phonepe");
                UiHelper.putText(withdrawActivity.accountNumberInput, withdrawParams, "ac");
                UiHelper.putText(withdrawActivity.ifscInput, withdrawParams, "ifsc");
                UiHelper.putText(withdrawActivity.holderNameInput, withdrawParams, "holder");
                UiHelper.putText(withdrawActivity.bankInput, withdrawParams, "bank");
                UiHelper.putText(withdrawActivity.gpayInput, withdrawParams, "gpay");
                UiHelper.putText(withdrawActivity.upiInput, withdrawParams, "upi");
                return withdrawParams;
        }
    }
}
