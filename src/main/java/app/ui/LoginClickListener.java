/*
 * Handles login screen clicks by an action code fixed at construction. Codes 0 and 3 open
 * ForgotPassword, 1 opens signup, and 2 opens a chat link from DialogHelper. Any other code checks
 * the mobile field and, if it is filled, shows a loading dialog and posts a verifyMobile request.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.response.ResponseHandler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.signup;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 3 starts the mobile check.
     */
    public final int action;
    public final login loginScreen;

    public LoginClickListener(login screen, int action) {
        this.action = action;
        this.loginScreen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                loginScreen.startActivity(new Intent(loginScreen, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 1: {
                loginScreen.startActivity(new Intent(loginScreen, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 2: {
                // Opens DialogHelper's WhatsApp URL with a VIEW intent. If no app can handle it,
                // startActivity throws ActivityNotFoundException.
                loginScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(DialogHelper.getWhatsappUrl(loginScreen.getApplicationContext()))));
                break;
            }
            case 3: {
                loginScreen.startActivity(new Intent(loginScreen, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            default: {
                // An empty mobile field only sets an error on that field; no dialog is shown and
                // no request is sent.
                if (androidx.fragment.app.UiHelper.isEmpty(loginScreen.mobileInput)) {
                    loginScreen.mobileInput.setError("Enter mobile number");
                } else {
                    // The dialog is stored in loginScreen.loadingDialog rather than a local, so it
                    // can still be reached from the screen after this method returns.
                    loginScreen.loadingDialog = new app.loading.LoadingDialog(loginScreen, 23);
                    loginScreen.loadingDialog.show();
                    // A new request queue is built on every click that passes the check.
                    RequestQueue queue = Volley.newRequestQueue(loginScreen.getApplicationContext());
                    // Posts to apiUrl + "verifyMobile". Success goes to ResponseHandler kind 18
                    // and failures to LoginResultCallback.
                    Request stringRequest = new ParamsRequest(loginScreen, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "verifyMobile"), new ResponseHandler(18, loginScreen), new LoginResultCallback(loginScreen), 22, false);
                    // The retry policy passes an initial timeout of 0 ms with the default retry
                    // count and backoff multiplier.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(stringRequest);
                }
                break;
            }
        }
    }
}
