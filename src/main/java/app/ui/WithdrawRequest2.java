package app.ui;

import androidx.fragment.app.s0_2;

import com.sara777.androidmatkaa.withdraw;

import java.util.HashMap;
import java.util.Map;

import app.network.ErrorListener;
import app.network.ResponseListener;
import app.toolbox.JsonRequestBase;

/**
 * Request whose body comes from getParams; kind picks which form fields are sent.
 */
public final class WithdrawRequest2 extends JsonRequestBase {
    public final withdraw activity;
    public final int kind;

    public WithdrawRequest2(withdraw activity, String str, ResponseListener responseListener, ErrorListener errorListener, int i) {
        // 1 is passed as the method code to the base request.
        super(1, str, responseListener, errorListener);
        this.kind = i;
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
                String baseUrl = DialogHelper.baseUrl;
                hashMap.put("session", withdrawActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
                return hashMap;
            // Any other kind sends the withdrawal form. The mode spinner must have a selection,
            // because its selected item is read directly.
            default:
                HashMap hashMap2 = new HashMap();
                String baseUrl2 = DialogHelper.baseUrl;
                hashMap2.put("session", withdrawActivity.getSharedPreferences("cuevasoft", 0).getString("session", null));
                hashMap2.put("amount", withdrawActivity.amount.getText().toString());
                hashMap2.put("getContent", "withdraw_rules");
                hashMap2.put("mode", withdrawActivity.mode.getSelectedItem().toString());
                // Each payout field is passed along with its own key.
                s0_2.p(withdrawActivity.paytm, hashMap2, "paytm");
                s0_2.p(withdrawActivity.phonepe, hashMap2, "phonepe");
                s0_2.p(withdrawActivity.accountNumber, hashMap2, "ac");
                s0_2.p(withdrawActivity.ifsc, hashMap2, "ifsc");
                s0_2.p(withdrawActivity.holder, hashMap2, "holder");
                s0_2.p(withdrawActivity.bank, hashMap2, "bank");
                s0_2.p(withdrawActivity.gpay, hashMap2, "gpay");
                s0_2.p(withdrawActivity.upi, hashMap2, "upi");
                return hashMap2;
        }
    }
}
