/*
 * Parses the withdraw screen's JSON replies and puts their content on it. Both modes dismiss the
 * loading dialog, then load "content" as HTML into contentText. Mode 0 also shows the withdrawal
 * window from "withdrawFrom" and "withdrawTo", while other modes report a withdraw result in a
 * dialog and, on success, store the returned wallet balance in shared preferences. A reply that is
 * not JSON or lacks a key read here goes to DialogHelper.showErrorDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.android.volley.Response;
import com.sara777.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseHandler implements Response.Listener {
    public final int mode;
    public final withdraw target;

    public WithdrawResponseHandler(withdraw target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 shows the withdraw info, any other mode handles the result of a withdraw request.
    @Override
    public final void onResponse(final Object rawResponse) {
        final withdraw activity = this.target;
        if (this.mode != 0) {
            final String response = (String) rawResponse;
            // Dismissing before parsing removes the dialog even when parsing fails; the catch
            // block dismisses it again.
            activity.loadingDialog.dismiss();
            Log.e("edsa", "" + response);

            try {
                JSONObject json = new JSONObject(response);
                final AlertDialog.Builder builder;
                // "content" is read before "success", so a reply without content goes straight to
                // the error dialog and no result message is shown.
                activity.contentText.setText(Html.fromHtml(json.getString("content"), Html.FROM_HTML_MODE_COMPACT));
                if (json.getBoolean("success")) {
                    // The value under "wallet" is stored as the string the server sent and
                    // replaces the previous one.
                    activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                            .edit()
                            .putString("wallet", json.getString("wallet"))
                            .apply();

                    builder = new AlertDialog.Builder(activity);
                    builder.setMessage(json.getString("msg"));
                    builder.setCancelable(true);
                    // DialogClickListener modes tell the buttons apart: 0 is Okay after success, 1
                    // is Okay after failure, and 2 is Update Profile.
                    builder.setNegativeButton("Okay", new DialogClickListener(this, 0));
                    builder.create().show();
                } else {
                    builder = new AlertDialog.Builder(activity);
                    builder.setMessage(json.getString("msg"));
                    builder.setCancelable(true);
                    builder.setNegativeButton("Okay", new DialogClickListener(this, 1));

                    // The Update Profile button appears only when the message matches this text
                    // exactly, including case and spacing.
                    if (json.getString("msg").equals("Update your withdraw details first")) {
                        builder.setPositiveButton("Update Profile", new DialogClickListener(this, 2));
                    }
                    builder.create().show();
                    Log.e("", "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    // The response is parsed again for the error dialog. If that also fails, an
                    // empty JSONObject is passed so showErrorDialog is still called.
                    DialogHelper.showErrorDialog(activity, new JSONObject(response));
                } catch (JSONException inner) {
                    DialogHelper.showErrorDialog(activity, new JSONObject());
                }
                activity.loadingDialog.dismiss();
            }
        } else {
            final String response = (String) rawResponse;
            activity.loadingDialog.dismiss();
            Log.e("edsa", "" + response);

            try {
                JSONObject json = new JSONObject(response);
                // Mode 0 puts the server's HTML content and withdraw timing on the screen without
                // showing any dialog.
                activity.contentText.setText(Html.fromHtml(json.getString("content"), Html.FROM_HTML_MODE_COMPACT));
                activity.timingText.setText("Withdraw Request Timing  " + json.getString("withdrawFrom") + ""
                        + json.getString("withdrawTo"));
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    DialogHelper.showErrorDialog(activity, new JSONObject(response));
                } catch (JSONException inner) {
                    DialogHelper.showErrorDialog(activity, new JSONObject());
                }
                activity.loadingDialog.dismiss();
            }
        }
    }
}
