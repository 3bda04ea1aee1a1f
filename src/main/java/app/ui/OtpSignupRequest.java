/*
 * Sends a signup OTP form as a POST Volley request, using the mobile number stored on the
 * OTPVerification activity. Volley calls getParams when it builds the request body, so the
 * activity's fields are read at send time rather than at construction.
 */
package app.ui;

import com.sara777.androidmatkaa.OTPVerification;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Signup OTP request. The variant chosen at construction decides which form fields getParams()
 * sends.
 */
public final class OtpSignupRequest extends StringRequest {
    public final OTPVerification activity;
    public final int variant;

    public OtpSignupRequest(OTPVerification verification, String url, Response.Listener listener, Response.ErrorListener errorListener, int variant) {
        super(Request.Method.POST, url, listener, errorListener);
        this.variant = variant;
        this.activity = verification;
    }

    @Override
    public final Map getParams() {
        // Variant 0 adds the otpInput text under "otp". Any other variant sends only mobile and
        // type. Every variant sets type to "signup".
        switch (this.variant) {
            case 0: {
                HashMap params = new HashMap();
                OTPVerification verification = this.activity;
                androidx.fragment.app.UiHelper.putText(verification.otpInput, params, "otp");
                params.put("mobile", verification.mobileNumber);
                params.put("type", "signup");
                return params;
            }
            default: {
                HashMap params = new HashMap();
                params.put("mobile", this.activity.mobileNumber);
                params.put("type", "signup");
                return params;
            }
        }
    }
}
