package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.login2;
import com.sara777.androidmatkaa.signup;

import dialogs.LoadingDialog;
import network.Request;
import network.RequestQueue;
import retry.DefaultRetryPolicy;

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
                ctx4.startActivity(new Intent(ctx4, ForgotPassword.class).setFlags(268435456));
                return;
            case 1:
                ctx4.startActivity(new Intent(ctx4, signup.class).setFlags(268435456));
                return;
            case 2:
                // Opens the support link from AppConfig in whatever app handles VIEW for that URI.
                String baseUrl = AppConfig.getWhatsappUrl(ctx4.getApplicationContext());
                Uri uri = Uri.parse(baseUrl);
                ctx4.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 3:
                ctx4.startActivity(new Intent(ctx4, ForgotPassword.class).setFlags(268435456));
                return;
            default:
                login2 liv = this.login;
                // Mobile is checked before password, so only the first empty field gets an error.
                if (androidx.fragment.app.s0_2.v(liv.mobileInput)) {
                    liv.mobileInput.setError("Enter mobile number");
                } else if (androidx.fragment.app.s0_2.v(liv.passwordInput)) {
                    liv.passwordInput.setError("Enter password");
                } else {
                    // Kept on the activity so LoginCallbacks.onError can dismiss it.
                    liv.loadingDialog = new LoadingDialog(liv, 23);
                    liv.loadingDialog.showDialog();
                    RequestQueue queue = com.bumptech.glide.c_2.t(liv.getApplicationContext());
                    String url = Utils.appendTwo(new StringBuilder(), AppConfig.apiUrl, "login");
                    ApiCallbackHandler listener3 = new ApiCallbackHandler(11, liv);
                    // LoginCallbacks only gets the error path here; the success response goes to
                    // ApiCallbackHandler with index 11.
                    Request request = new ParamsRequest(liv, url, listener3, new LoginCallbacks(liv), 23, false);
                    request.retryPolicy = new DefaultRetryPolicy(0);
                    queue.add(request);
                }
                return;
        }
    }
}
