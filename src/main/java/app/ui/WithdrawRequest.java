package app.ui;

import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose body comes from getParams; kind picks which form fields are sent.
 */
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
        int i = this.kind;
        withdraw withdrawActivity = this.activity;
        switch (i) {
            // Kind 0 sends only the stored session, which is null when none was saved.
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("session", withdrawActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            // Any other kind sends the withdrawal form. The mode spinner must have a selection,
            // because its selected item is read directly.
            default:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("session", withdrawActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
                hashMap2.put("amount", withdrawActivity.coinsInput.getText().toString());
                hashMap2.put("getContent", "withdraw_rules");
                hashMap2.put("mode", withdrawActivity.methodSpinner.getSelectedItem().toString());
                // Each payout field is passed along with its own key.
                UiHelper.putText(withdrawActivity.paytmInput, hashMap2, "paytm");
                UiHelper.putText(withdrawActivity.phonepeInput, hashMap2, "phonepe");
                UiHelper.putText(withdrawActivity.accountNumberInput, hashMap2, "ac");
                UiHelper.putText(withdrawActivity.ifscInput, hashMap2, "ifsc");
                UiHelper.putText(withdrawActivity.holderNameInput, hashMap2, "holder");
                UiHelper.putText(withdrawActivity.bankInput, hashMap2, "bank");
                UiHelper.putText(withdrawActivity.gpayInput, hashMap2, "gpay");
                UiHelper.putText(withdrawActivity.upiInput, hashMap2, "upi");
                return hashMap2;
        }
    }
}
