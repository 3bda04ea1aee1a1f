/*
 * Defines a Volley POST request that sends one bet as form fields. The constructor stores the bet
 * values and a Context. getParams builds the field map when Volley sends the request, and it reads
 * the session from the app's private preferences at that moment.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class BetRequest extends StringRequest {
    public final String number;
    public final String amount;
    public final String market;
    public final String types;
    public final String specialGame;
    public final String timing;
    public final Context context;

    public BetRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String number, String amount, String market, String types, String specialGame, String timing, Context context) {
        super(Request.Method.POST, url, listener, errorListener);
        this.number = number;
        this.amount = amount;
        this.market = market;
        this.types = types;
        this.specialGame = specialGame;
        this.timing = timing;
        this.context = context;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put("number", this.number);
        params.put("amount", this.amount);
        params.put("market", this.market);
        params.put("types", this.types);
        params.put("specialGame", this.specialGame);
        String timing = this.timing;
        // timing must not be null, because isEmpty is called on it. An empty string leaves the
        // "timing" key out of the form.
        if (!timing.isEmpty()) {
            params.put("timing", timing);
        }
        // The session is read from preferences each time the params are built. If no session is
        // stored, the default null is put into the map.
        params.put("session", context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // toString runs before this put, so the "params" value holds the string form of every
        // entry added so far, but not itself.
        params.put("params", params.toString());
        return params;
    }
}
