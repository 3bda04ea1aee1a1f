/*
 * Builds POST requests for two screens chosen by mode, casting owner to the matching activity.
 * Mode 0 serves ChatList: it sends content as the only form field and adds the stored session as
 * an X-Session-Token header. Other modes serve deposit_money, using default headers and a form
 * with the session, amount, the screen's hash key, and content as the type.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.deposit_money;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SessionPostRequest extends StringRequest {
    public final String content;
    public final int mode;
    /**
     * Must be a ChatList for mode 0 and a deposit_money otherwise, or the casts throw
     * ClassCastException.
     */
    public final AppCompatActivity owner;

    public SessionPostRequest(AppCompatActivity owner, String url, Response.Listener listener, Response.ErrorListener errorListener, String content, int mode) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = mode;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        switch (mode) {
            case 0:
                Map headers = new HashMap();
                Context context = (ChatList) owner;
                // A missing "session" entry in the preferences yields null as the header value.
                headers.put("X-Session-Token", context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return headers;
            default:
                return super.getHeaders();
        }
    }

    @Override
    public final Map getParams() {
        int mode = this.mode;
        String content = this.content;
        switch (mode) {
            case 0:
                Map params = new HashMap();
                params.put("content", content);
                return params;
            default:
                Map depositParams = new HashMap();
                deposit_money depositScreen = (deposit_money) owner;
                depositParams.put("session", depositScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                UiHelper.putText(depositScreen.amountInput, depositParams, "amount");
                depositParams.put("hash_key", depositScreen.hashKey);
                // The same content string is sent under "type" here, whereas mode 0 sends it under
                // "content".
                depositParams.put("type", content);
                return depositParams;
        }
    }
}
