/*
 * Handles the server's reply to an OTP request on the OTPVerification screen, always closing its
 * loading dialog first. Mode 0 handles verification: on success it returns the entered code to the
 * caller and closes the screen; otherwise it shows the server's error. Any other mode handles a
 * resend: it logs the body, toasts the server message and starts a new OtpCountDownTimer.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sara777.androidmatkaa.OTPVerification;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpResponseListener implements Response.Listener {

    public final OTPVerification activity;
    public final int mode;

    public OtpResponseListener(OTPVerification activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object result) {
        switch (mode) {
            case 0: {
                String response = (String) result;
                OTPVerification activity = this.activity;
                activity.loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("verification", "success");
                        intent.putExtra("otp", activity.otpInput.getText().toString());
                        // RESULT_OK with "verification" set to "success" and the code under "otp"
                        // is what the launching activity receives after finish.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        DialogHelper.showErrorDialog(activity.context, json);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loadingDialog.dismiss();
                    return;
                }
            }
            default: {
                String response = (String) result;
                Log.e("response", response);
                OTPVerification activity = this.activity;
                activity.loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        // A success reply without a "message" string throws here, so the catch
                        // runs and no countdown starts.
                        Toast.makeText(activity.context, json.getString("message"), Toast.LENGTH_SHORT).show();
                        new OtpCountDownTimer(this, 0).start();
                    } else {
                        DialogHelper.showErrorDialog(activity.context, json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.loadingDialog.dismiss();
                }
            }
        }
    }
}
