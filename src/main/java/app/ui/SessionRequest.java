package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.sara777.androidmatkaa.ChatStart;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request that adds the stored session token as a header; both index branches build the same
 * header.
 */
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
        int i = this.index;
        Context context = this.chatStart;
        switch (i) {
            case 0:
                HashMap hashMap2 = new HashMap();
                SharedPreferences prefs2 = context.getSharedPreferences("cuevasoft", 0);
                // When no session is stored the header value is null.
                String sessionToken2 = prefs2.getString("session", null);
                hashMap2.put("X-Session-Token", sessionToken2);
                return hashMap2;
            default:
                HashMap hashMap = new HashMap();
                SharedPreferences prefs = context.getSharedPreferences("cuevasoft", 0);
                String sessionToken = prefs.getString("session", null);
                hashMap.put("X-Session-Token", sessionToken);
                return hashMap;
        }
    }
}
