/*
 * Receives the Volley outcome of a request made by the earn screen and updates that screen. On
 * success it closes the loading dialog, parses the string body as JSON and shows its "data" value
 * in contentText. On a network or server failure it closes the dialog and shows a short
 * connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.earn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both modes behave the same in onResponse and onErrorResponse, so mode does not change the outcome.
 */
public final class EarnResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the switch branch in both callbacks; onResponse singles out 0 and onErrorResponse
     * singles out 1.
     */
    public final int mode;
    public final earn screen;
    
    public EarnResponseHandler(earn screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }
    
    @Override
    public void onResponse(Object value) {
        switch(mode){
            case 0:
                // The cast assumes the request delivers a String body; any other type throws
                // ClassCastException before the dialog is closed.
                String response = (String) value;
                earn earnActivity = screen;
                // The dialog is closed before parsing so it goes away even when the body turns out
                // to be malformed.
                earnActivity.loadingDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Throws JSONException when the body is not a JSON object or "data" is missing
                    // or null, leaving contentText with its previous text.
                    earnActivity.contentText.setText(jsonObject.getString("data"));

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    earnActivity.loadingDialog.dismiss();
                }
                break;
            default:
                String defaultBody = (String) value;
                earn defaultScreen = screen;
                defaultScreen.loadingDialog.dismiss();

                try {
                    JSONObject defaultJson = new JSONObject(defaultBody);

                    defaultScreen.contentText.setText(defaultJson.getString("data"));

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    defaultScreen.loadingDialog.dismiss();
                }
                break;
        }
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        switch(mode) {
            case 1:
                earn earnActivity = screen;

                error.printStackTrace();

                earnActivity.loadingDialog.dismiss();
                // The toast text is the same whatever caused the VolleyError, a timeout and an
                // HTTP error status alike.
                Toast.makeText(earnActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            default:
                earn defaultScreen = screen;

                error.printStackTrace();

                defaultScreen.loadingDialog.dismiss();
                Toast.makeText(defaultScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
