/*
 * Handles the two server replies of the ForgotPassword flow: kind 0 handles the OTP request and
 * any other kind handles the final reset. Both branches dismiss the activity's progressDialog,
 * parse the String body as a JSON object and branch on its "success" flag. Failures go to
 * DialogHelper.showErrorDialog. A successful OTP reply reveals the OTP and password fields and
 * sets otpSent. A successful reset opens login and finishes the activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.loading.LoadingDialog;
import com.android.volley.Response;

import com.sara777.androidmatkaa.ForgotPassword;
import com.sara777.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForgotPasswordResponseListener implements Response.Listener {

    public final ForgotPassword activity;

    /**
     * 0 selects the OTP-request branch; every other value selects the reset branch.
     */
    public final int kind;

    public ForgotPasswordResponseListener(ForgotPassword activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 0 -> {
                String body = (String) response;
                Log.e("response", body);
                ForgotPassword activity = this.activity;
                LoadingDialog loading = activity.progressDialog;
                ForgotPassword context = activity.context;
                loading.dismiss();

                try {
                    JSONObject resObj = new JSONObject(body);
                    // getBoolean throws if "success" is missing, which sends control to the catch
                    // below without any message being shown.
                    if (resObj.getBoolean("success")) {
                        Toast.makeText(context, "OTP Sent", Toast.LENGTH_SHORT).show();
                        activity.otpView.setVisibility(View.VISIBLE);
                        activity.passwordView.setVisibility(View.VISIBLE);

                        // Set only after both hidden fields have been shown.
                        activity.otpSent = true;
                    } else {
                        DialogHelper.showErrorDialog(context, resObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                }

            }

            default -> {
                String body = (String) response;
                ForgotPassword activity = this.activity;
                LoadingDialog loading = activity.progressDialog;
                loading.dismiss();

                Log.e("resss", body);

                try {
                    JSONObject resultJson = new JSONObject(body);
                    if (resultJson.getBoolean("success")) {
                        Context context = activity.getApplicationContext();
                        Intent intent = new Intent(context, login.class);
                        // CLEAR_TOP removes any activities above an existing login instance, and
                        // finish() below closes this screen so that back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        DialogHelper.showErrorDialog(activity, resultJson);
                    }
                } catch (JSONException e) {
                    // The same body is parsed again. If it parses, for example when only "success"
                    // was missing, that object goes to the dialog. Otherwise an empty JSONObject
                    // is passed, so an error dialog appears in both cases.
                    try {
                        DialogHelper.showErrorDialog(activity, new JSONObject(body));
                    } catch (JSONException parseError) {
                        DialogHelper.showErrorDialog(activity, new JSONObject());
                    }
                    e.printStackTrace();
                    activity.progressDialog.dismiss();
                }
            }
        }
    }
}
