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
public final class LoginClickListener2 implements View.OnClickListener {
    public final int index;
    public final login2 login;
    public LoginClickListener2(login2 owner, int i) {
        this.index = i;
        this.login = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        Context ctx4 = this.login;
        switch (i) {
            case 0:
                ctx4.startActivity(new Intent(ctx4, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                ctx4.startActivity(new Intent(ctx4, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 2:
                // Opens the support link from AppConfig in whatever app handles VIEW for that URI.
                String baseUrl = DialogHelper.getWhatsappUrl(ctx4.getApplicationContext());
                Uri uri = Uri.parse(baseUrl);
                ctx4.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 3:
                ctx4.startActivity(new Intent(ctx4, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                login2 liv = this.login;
                // Mobile is checked before password, so only the first empty field gets an error.
                if (androidx.fragment.app.UiHelper.isEmpty(liv.mobileInput)) {
                    liv.mobileInput.setError("Enter mobile number");
                } else if (androidx.fragment.app.UiHelper.isEmpty(liv.passwordInput)) {
                    liv.passwordInput.setError("Enter password");
                } else {
                    // Kept on the activity so LoginCallbacks.onError can dismiss it.
                    liv.loadingDialog = new LoadingDialog(liv, 23);
                    liv.loadingDialog.show();
                    RequestQueue queue = Volley.newRequestQueue(liv.getApplicationContext());
                    String url = Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "login");
                    ApiCallbackHandler listener3 = new ApiCallbackHandler(11, liv);
                    // LoginCallbacks only gets the error path here; the success response goes to
                    // ApiCallbackHandler with index 11.
                    Request request = new ParamsRequest(liv, url, listener3, new LoginCallbacks(liv), 23, false);
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                return;
        }
    }
}
