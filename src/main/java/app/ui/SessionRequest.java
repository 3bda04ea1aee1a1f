/*
 * GET request for the ChatStart screen that attaches the stored session token to each call.
 * getHeaders builds a fresh map every time it is called. It reads "session" from the cuevasoft
 * preferences and sends it as X-Session-Token. Both index branches do the same, so the index
 * passed to the constructor does not change the headers.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.sara777.androidmatkaa.ChatStart;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SessionRequest extends StringRequest {
    public final int index;
    public final ChatStart chatStart;
    public SessionRequest(ChatStart chatStart, String url, Response.Listener listener, Response.ErrorListener errorListener, int index) {
        // The first argument is the request method passed to StringRequest.
        super(Request.Method.GET, url, listener, errorListener);
        this.index = index;
        this.chatStart = chatStart;
    }

    @Override
    public final Map getHeaders() {
        int index = this.index;
        Context context = this.chatStart;
        switch (index) {
            case 0:
                HashMap headers = new HashMap();
                SharedPreferences prefs = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                // With no stored session the default is null, so the map holds the header name
                // with a null value.
                String sessionToken = prefs.getString("session", null);
                headers.put("X-Session-Token", sessionToken);
                return headers;
            default:
                HashMap defaultHeaders = new HashMap();
                SharedPreferences defaultPrefs = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                String defaultSessionToken = defaultPrefs.getString("session", null);
                defaultHeaders.put("X-Session-Token", defaultSessionToken);
                return defaultHeaders;
        }
    }
}
