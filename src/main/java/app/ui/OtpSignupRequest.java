package app.ui;

import com.sara777.androidmatkaa.OTPVerification;

import java.util.HashMap;
import java.util.Map;

import y3.k_2;
import y3.l_2;
import z3.e_2;

/**
 * Signup OTP request. The variant chosen at construction decides which form fields j() sends.
 */
public final class OtpSignupRequest extends e_2 {
    public final OTPVerification activity;
    public final int variant;

    public OtpSignupRequest(OTPVerification verification, String url, l_2 listener, k_2 errorListener, int variant) {
        super(1, url, listener, errorListener);
        this.variant = variant;
        this.activity = verification;
    }

    @Override
    public final Map j() {
        // Variant 0 sends otp, mobile and type. Every other variant omits otp and sends only
        // mobile and type "signup". A new map is built on each call.
        switch (this.variant) {
            case 0: {
                HashMap hashMap = new HashMap();
                OTPVerification verification = this.activity;
                androidx.fragment.app.s0_2.p(verification.otpCode, hashMap, "otp");
                hashMap.put("mobile", verification.mobileNumber);
                hashMap.put("type", "signup");
                return hashMap;
            }
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("mobile", this.activity.mobileNumber);
                hashMap.put("type", "signup");
                return hashMap;
            }
        }
    }
}
