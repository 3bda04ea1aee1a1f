/*
 * Completes the login flow for the login2 screen. onActivityResult runs when a launched
 * verification screen returns. Only a RESULT_OK whose "verification" extra equals "success" stores
 * the mobile number, a login flag, the name and the email in the cuevasoft preferences, then moves
 * on. onErrorResponse handles a failed Volley request by closing the screen's loading dialog and
 * showing a connection toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.login2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LoginCallbacks implements ActivityResultCallback, Response.ErrorListener {
    public final login2 login;
    public LoginCallbacks(login2 owner) {
        this.login = owner;
    }

    @Override
    public void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        login2 loginScreen = this.login;
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // hasExtra is checked first, so a result without the extra is skipped instead of
                // reaching equals.
                if (data.hasExtra("verification") && data.getStringExtra("verification").equals("success")) {
                    SharedPreferences prefs = loginScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    String mobile = loginScreen.mobileInput.getText().toString();
                    String mobileKey = "mobile";
                    // Each putString is followed by its own apply(), so the editor commits after
                    // every write; all four values end up stored.
                    editor.putString(mobileKey, mobile).apply();
                    editor.putString("login", "true").apply();
                    editor.putString("name", loginScreen.name).apply();
                    editor.putString("email", loginScreen.email).apply();
                    // An empty username on login2 sends the user to MainActivity, and a non-empty
                    // one opens LoginUsername.
                    Intent nextIntent = loginScreen.username.equals("") ? new Intent(loginScreen.getApplicationContext(), MainActivity.class) : new Intent(loginScreen.getApplicationContext(), LoginUsername.class);
                    // NEW_TASK | CLEAR_TASK, so Back cannot return to the login
                    // screen.
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginScreen.startActivity(nextIntent);
                    loginScreen.finish();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        login2 loginScreen = this.login;
        error.printStackTrace();
        // The dialog is the one PasswordLoginClickListener stored on the activity before sending
        // the request.
        loginScreen.loadingDialog.dismiss();
        Toast.makeText(loginScreen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
