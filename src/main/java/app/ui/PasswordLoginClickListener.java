/*
 * Turns a tap on the login screen into either navigation or a login attempt, with the branch fixed
 * by the index given at construction. The navigation branches start activities with the new-task
 * flag or hand the support link to any app that can view it. The remaining branch validates the
 * two input fields of the owning login2 screen. Only if both hold text does it show a loading
 * dialog and queue a Volley request, whose success and error callbacks are separate objects bound
 * to the same screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.login2;
import com.sara777.androidmatkaa.signup;

import app.loading.LoadingDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * Click handler for the login screen; index 0 and 3 both open ForgotPassword, and any index above
 * 3 submits the login.
 */
public final class PasswordLoginClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; negative values fall through to the login submit, just as
     * values above 3 do.
     */
    public final int index;
    public final login2 login;
    public PasswordLoginClickListener(login2 owner, int index) {
        this.index = index;
        this.login = owner;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        Context context = this.login;
        switch (index) {
            case 0:
                context.startActivity(new Intent(context, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                context.startActivity(new Intent(context, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 2:
                // Opens the support link from DialogHelper in whatever app handles VIEW for that URI.
                String whatsappUrl = DialogHelper.getWhatsappUrl(context.getApplicationContext());
                Uri uri = Uri.parse(whatsappUrl);
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the URI.
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 3:
                context.startActivity(new Intent(context, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                login2 loginScreen = this.login;
                // Mobile is checked before password, so only the first empty field gets an error.
                if (androidx.fragment.app.UiHelper.isEmpty(loginScreen.mobileInput)) {
                    loginScreen.mobileInput.setError("Enter mobile number");
                } else if (androidx.fragment.app.UiHelper.isEmpty(loginScreen.passwordInput)) {
                    loginScreen.passwordInput.setError("Enter password");
                } else {
                    // Kept on the activity so LoginCallbacks.onError can dismiss it.
                    loginScreen.loadingDialog = new LoadingDialog(loginScreen, 23);
                    loginScreen.loadingDialog.show();
                    // A fresh request queue is created on every submit tap.
                    RequestQueue queue = Volley.newRequestQueue(loginScreen.getApplicationContext());
                    String url = Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "login");
                    ApiCallbackHandler responseListener = new ApiCallbackHandler(11, loginScreen);
                    // LoginCallbacks only gets the error path here; the success response goes to
                    // ApiCallbackHandler with index 11.
                    Request request = new ParamsRequest(loginScreen, url, responseListener, new LoginCallbacks(loginScreen), 23, false);
                    // Retry policy: an initial timeout of 0 ms, with Volley's default retry count
                    // and backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                return;
        }
    }
}
