package app.ui;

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

/**
 * Handles the login verification result and network errors for the login2 screen.
 */
public final class LoginCallbacks implements ActivityResultCallback, Response.ErrorListener {
    public final login2 login;
    public LoginCallbacks(login2 owner) {
        this.login = owner;
    }

    @Override
    public void onActivityResult(Object r) {
        ActivityResult result = (ActivityResult) r;
        login2 liv = this.login;
        int n = result.getResultCode();
        // Proceeds only on RESULT_OK with a non-null data intent whose "verification" extra is
        // exactly "success"; anything else leaves the user on the login screen.
        if (n == -1) {
            Intent dt2 = result.getData();
            if (dt2 != null) {
                if (dt2.hasExtra("verification") && dt2.getStringExtra("verification").equals("success")) {
                    String baseUrl2 = DialogHelper.baseUrl;
                    SharedPreferences prefs = liv.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    String mobile = liv.mobileInput.getText().toString();
                    String phone1 = "mobile";
                    editor.putString(phone1, mobile).apply();
                    editor.putString("login", "true").apply();
                    editor.putString("name", liv.name).apply();
                    editor.putString("email", liv.email).apply();
                    // An empty username goes straight to MainActivity; otherwise the user still
                    // has to pass LoginUsername.
                    Intent mainActivity = liv.username.equals("") ? new Intent(liv.getApplicationContext(), MainActivity.class) : new Intent(liv.getApplicationContext(), LoginUsername.class);
                    // NEW_TASK | CLEAR_TASK, so Back cannot return to the login
                    // screen.
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    liv.startActivity(mainActivity);
                    liv.finish();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        login2 loginAct = this.login;
        err.printStackTrace();
        // The dialog is the one PasswordLoginClickListener stored on the activity before sending the
        // request.
        loginAct.loadingDialog.dismiss();
        Toast.makeText(loginAct, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
