/*
 * Handles the outcome of one login call for the LoginUsername screen. On a reply it closes the
 * loading dialog, parses the JSON and either stores the typed username and moves on to SetMPin or
 * shows the server's message. On a network error it closes the dialog and shows a connectivity
 * toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.loading.LoadingDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.SetMPin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives both the reply and the error for one login call.
 */
public final class LoginResponseListener implements Response.Listener, Response.ErrorListener {
    public final LoginUsername screen;
    public final LoadingDialog progressDialog;

    public LoginResponseListener(LoginUsername screen, LoadingDialog progressDialog) {
        this.screen = screen;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object reply) {
        String response = (String) reply;
        LoginUsername screen = this.screen;
        LoadingDialog progressDialog = this.progressDialog;
        // dismiss() runs before parsing, so it happens for every reply, including failures.
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The "success" field is compared as text, ignoring case, so only "1" counts as
            // success. A reply that isn't JSON, or that lacks "success" or "msg", throws
            // JSONException and is caught below.
            if (json.getString("success").equalsIgnoreCase("1")) {
                // The username typed on screen is saved under "name" in the "cuevasoft"
                // preferences before SetMPin starts. apply() writes it asynchronously.
                screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("name", screen.usernameField.getText().toString()).apply();
                Intent intent = new Intent(screen.getApplicationContext(), SetMPin.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("new_account", "yes");
                screen.startActivity(intent);
                // Finishing the login screen keeps Back from returning to it after the pin setup
                // opens.
                screen.finish();
            } else {
                Toast.makeText(screen.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply ends here with only a stack trace, so the user sees no message at
            // all.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoginUsername screen = this.screen;
        error.printStackTrace();
        // Every Volley error gets the same connectivity message, including a server reply with an
        // error status.
        progressDialog.dismiss();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
