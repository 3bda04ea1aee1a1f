/*
 * Builds the POST form body for the forgot-password flow, reading values from the ForgotPassword
 * screen's inputs at the moment Volley asks for params. Mode 0 sends only the mobile number. Any
 * other mode also sends the new password, the OTP, the device's Android ID and a manufacturer,
 * model and release string.
 */
package app.ui;

import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.ForgotPassword;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Request;
import com.android.volley.Response;

public final class ForgotPasswordRequest extends StringRequest {
    public final int mode;
    public final ForgotPassword screen;

    public ForgotPasswordRequest(ForgotPassword screen, String url, Response.Listener listener, Response.ErrorListener errorListener, int mode) {
        super(Request.Method.POST, url, listener, errorListener);
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Map getParams() {
        switch (mode) {
            case 0:
                Map params = new HashMap();
                ForgotPassword forgotPassword = screen;
                UiHelper.putText(forgotPassword.mobileInput, params, "mobile");
                return params;
            default:
                Map resetParams = new HashMap();
                ForgotPassword resetScreen = screen;
                UiHelper.putText(resetScreen.mobileInput, resetParams, "mobile");
                UiHelper.putText(resetScreen.passwordInput, resetParams, "password");
                // Unlike mobile and password, which go through UiHelper.putText, the OTP is read
                // directly as the field's text.
                resetParams.put("otp", resetScreen.otpInput.getText().toString());
                resetParams.put("deviceid", Settings.Secure.getString(resetScreen.getContentResolver(), "android_id"));
                // The three parts are joined with single spaces, so maker X, model Y and release
                // 13 give "X Y 13".
                resetParams.put("device_info", Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
                return resetParams;
        }
    }
}
