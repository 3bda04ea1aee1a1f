package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.sara777.androidmatkaa.howot;

import result.ResponseData;
import result.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;

/**
 * One object acts as the result, response and error listener for the howot screen.
 */
public final class HowotResponseHandler implements ResultListener, ResponseListener, ErrorListener {
    public final howot host;

    public HowotResponseHandler(howot host) {
        this.host = host;
    }

    @Override // result.ResultListener
    public void onResult(Object response) {
        ResponseData responseData = (ResponseData) response;
        int i = howot.screenState;
        this.host.getClass();
        if (responseData.resultCode == -1) {
            Handler handler = LockedApplication.lockHandler;
        }
    }

    @Override // network.ResponseListener
    public void onResponse(Object response) {
        String body = (String) response;
        howot screen = this.host;
        screen.loader.hide();
        try {
            // The body must be JSON with a "content" string, which is rendered as HTML with no
            // base URL. If parsing fails, the loader is only hidden and the page stays unchanged.
            screen.webView.loadDataWithBaseURL(null, new JSONObject(body).getString("content"), "text/html", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            screen.loader.hide();
        }
    }

    @Override // network.ErrorListener
    public void onError(NetworkError volleyError) {
        int i = howot.screenState;
        howot screen = this.host;
        screen.getClass();
        volleyError.printStackTrace();
        screen.loader.hide();
        // Every network error is shown as a connection problem, whatever its cause.
        Toast.makeText(screen, "Check your internet connection", 0).show();
    }
}
