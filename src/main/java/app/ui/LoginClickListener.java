package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.response.ResponseHandler;

import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.signup;

/**
 * One listener serves every button on the login screen. The action picks what the click does.
 */
public final class LoginClickListener implements View.OnClickListener {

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
                int code = login.code;
                loginScreen.getClass();
                // Actions 0 and 3 both open ForgotPassword.
                loginScreen.startActivity(new Intent(loginScreen, ForgotPassword.class).setFlags(268435456));
                break;
            }
            case 1: {
                int code = login.code;
                loginScreen.getClass();
                loginScreen.startActivity(new Intent(loginScreen, signup.class).setFlags(268435456));
                break;
            }
            case 2: {
                int code = login.code;
                // Opens AppConfig's WhatsApp URL with a VIEW intent. If no app can handle it,
                // startActivity throws ActivityNotFoundException.
                loginScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getWhatsappUrl(loginScreen.getApplicationContext()))));
                break;
            }
            case 3: {
                int code = login.code;
                loginScreen.getClass();
                loginScreen.startActivity(new Intent(loginScreen, ForgotPassword.class).setFlags(268435456));
                break;
            }
            default: {
                // When this check on the mobile field holds, only the field error is shown and no
                // request is sent.
                if (androidx.fragment.app.s0_2.v(loginScreen.mobileInput)) {
                    loginScreen.mobileInput.setError("Enter mobile number");
                } else {
                    // The loading dialog is shown before the request is queued, so it covers the
                    // whole round trip.
                    loginScreen.loadingDialog = new app.loading.LoadingDialog(loginScreen, 23);
                    loginScreen.loadingDialog.show();
                    y3.j_2 queue = com.bumptech.glide.c_2.t(loginScreen.getApplicationContext());
                    // Posts to apiUrl + "verifyMobile". Success goes to ResponseHandler kind 18
                    // and failures to LoginErrorListener.
                    y3.i_2 stringRequest = new StringPostRequest(loginScreen, Utils.appendTwo(new StringBuilder(), AppConfig.apiUrl, "verifyMobile"), new ResponseHandler(18, loginScreen), new LoginErrorListener(loginScreen), 22, false);
                    stringRequest.w = new e3.e_2(0);
                    queue.a(stringRequest);
                }
                break;
            }
        }
    }
}
