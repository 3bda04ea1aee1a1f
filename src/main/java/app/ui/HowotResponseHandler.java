/*
 * Receives a Volley response, a Volley error or an activity result for the howot screen. On a
 * successful response it hides the loader and renders the JSON body's "content" field in the
 * screen's WebView. If parsing fails, it passes the body to DialogHelper.showErrorDialog, or an
 * empty JSONObject when the body isn't JSON at all. On a network error it shows a connection
 * toast.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.howot;


import org.json.JSONException;
import org.json.JSONObject;


public final class HowotResponseHandler implements ActivityResultCallback, Response.Listener, Response.ErrorListener {
    public final howot host;

    public HowotResponseHandler(howot host) {
        this.host = host;
    }

    @Override // result.ResultListener
    public void onActivityResult(Object response) {
        ActivityResult responseData = (ActivityResult) response;
        if (responseData.getResultCode() == Activity.RESULT_OK) {
        }
    }

    @Override // network.ResponseListener
    public void onResponse(Object response) {
        String body = (String) response;
        howot screen = this.host;
        // The loader is hidden before parsing, so it goes away whatever the body holds.
        screen.loader.dismiss();
        try {
            // The body must be JSON with a "content" string, which is rendered as HTML with no
            // base URL. If parsing fails, the loader is hidden and the error dialog is shown.
            screen.webView.loadDataWithBaseURL(null, new JSONObject(body).getString("content"), "text/html", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            screen.loader.dismiss();
            try {
                // A body that is valid JSON but lacks "content" reaches the error dialog whole.
                // Only a body that fails to parse a second time falls back to the empty object.
                DialogHelper.showErrorDialog(screen, new JSONObject(body));
            } catch (JSONException parseError) {
                DialogHelper.showErrorDialog(screen, new JSONObject());
            }
        }
    }

    @Override // network.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        howot screen = this.host;
        volleyError.printStackTrace();
        screen.loader.dismiss();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
