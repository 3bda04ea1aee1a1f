/*
 * POST request whose form body, built in getParams, holds the session token stored in the app's
 * shared preferences; for any mode other than 0 it also carries the code from the earn screen's
 * codeInput.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.sara777.androidmatkaa.earn;

import java.util.HashMap;
import java.util.Map;


public final class SessionParamsRequest extends StringRequest
{
    public final int mode;
    public final earn context;
    public SessionParamsRequest(earn context,String url, Response.Listener listener, Response.ErrorListener errorListener,int mode)
    {
        // The body of this POST comes from getParams below.
        super(Request.Method.POST, url, listener, errorListener);
        this.mode=mode;
        this.context=context;
    }

    @Override
    public final Map getParams()
    {
        // The earn activity is read as a plain Context for the preferences call; the default
        // branch goes back to this.context for codeInput, which the Context-typed local cannot
        // reach.
        Context context=this.context;
        switch (mode)
        {
            case 0:
            {
                HashMap map = new HashMap<>();
                // With no saved session the value put is null.
                map.put("session", context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                return map;
            }
            default:
            {
                HashMap map = new HashMap<>();
                map.put("session", context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
                // The referral code typed on the earn screen goes with the submit.
                map.put("code", this.context.codeInput.getText().toString());
                return map;
            }
        }
    }
}
