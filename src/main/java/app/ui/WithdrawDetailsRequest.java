/*
 * Supplies the POST body for requests made from WithdrawDetails, reading the screen at the moment
 * Volley asks for it. The payout-form branch copies every input field as text, so blank fields are
 * sent as empty strings rather than left out, and adds the stored session. The other branch needs
 * only the session.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;

/**
 * Form request for WithdrawDetails. Index 0 sends the full payout form, and any other index sends
 * only the session.
 */
public final class WithdrawDetailsRequest extends StringRequest {
    public final int index;
    public final WithdrawDetails activity;

    public WithdrawDetailsRequest(WithdrawDetails activity, String url, Response.Listener listener, Response.ErrorListener errorListener, int index) {
        // Always a POST, so Volley takes the body from getParams().
        super(Request.Method.POST, url, listener, errorListener);
        this.index = index;
        this.activity = activity;
    }


    // Form fields posted with the request
    @Override
    public final Map getParams() {
        switch (index) {
            case 0: {
                // A new map on every call, so the values are whatever the fields hold when Volley
                // builds the body.
                Map<String, String> params = new HashMap<String, String>();
                WithdrawDetails details = activity;
                // A missing session is put as a null value, which HashMap accepts.
                params.put("session", details.prefs.getString("session", null));
                params.put("ifsc", details.ifscField.getText().toString());
                params.put("name", details.nameField.getText().toString());
                params.put("acno", details.accountNumberField.getText().toString());
                params.put("bank", details.bankField.getText().toString());
                params.put("branch", details.branchField.getText().toString());
                params.put("paytm", details.paytmField.getText().toString());
                params.put("phonepe", details.phonepeField.getText().toString());
                params.put("gpay", details.gpayField.getText().toString());
                params.put("upi", details.upiField.getText().toString());
                // otp is always empty and mode is always "bank", whichever payout fields were
                // filled.
                params.put("otp", "");
                params.put("mode", "bank");
                return params;
            }
        }
        // Every index other than 0 posts only the session.
        Map<String, String> params = new HashMap();
            params.put("session", activity.prefs.getString("session", null));
            return params;
    }
}
