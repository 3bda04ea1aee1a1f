/*
 * Reports a failed Volley request on the profile screen. Both action values do the same thing:
 * print the stack trace, dismiss the loading dialog so the screen is not left waiting, and show a
 * short internet-connection toast.
 */
package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileErrorListener implements Response.ErrorListener {
    public final int action;
    public final profile activity;

    public ProfileErrorListener(profile activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.action) {
            case 0: {
                error.printStackTrace();
                profile activity = this.activity;
                // loadingDialog must already exist when a request fails, because it is dismissed
                // without a null check.
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                error.printStackTrace();
                profile activity = this.activity;
                activity.loadingDialog.dismiss();
                Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
