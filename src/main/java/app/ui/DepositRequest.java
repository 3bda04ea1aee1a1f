/*
 * Sends a Volley POST to the given URL whose form body holds the deposit activity's hash key and
 * hash, the stored session token, and a reference number and id. Volley calls getParams when it
 * encodes the body, so the activity's fields are read at send time rather than at construction.
 */
package app.ui;

import android.content.Context;

import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class DepositRequest extends StringRequest {

    public final deposit_money activity;
    public final String refNo;
    public final String refId;

    /**
     * The response string goes to successListener and failures to errorListener, both on Volley's
     * delivery thread.
     */
    public DepositRequest(deposit_money activity, String url, Response.Listener successListener, Response.ErrorListener errorListener, String refNo, String refId) {
        super(Request.Method.POST, url, successListener, errorListener);
        this.activity = activity;
        this.refNo = refNo;
        this.refId = refId;
    }

    @Override
    public final Map getParams() {
        final HashMap map = new HashMap();
        deposit_money depositMoney = activity;
        map.put("hash_key", depositMoney.hashKey);
        map.put("hash", depositMoney.hash);
        // The session is read from the private preferences file; if no session was saved, the map
        // holds null for this key.
        map.put("session", depositMoney.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        map.put("ref_no", refNo);
        map.put("ref_id", refId);
        return map;
    }
}
