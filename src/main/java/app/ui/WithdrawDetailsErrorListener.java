/*
 * Handles a failed request made from WithdrawDetails. It depends on the screen having set
 * loadingDialog before the request was queued, because dismiss is called on it with no null check.
 * The toast uses the screen as its context and the short duration.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Error callback used with WithdrawDetails requests. Both index branches do the same thing: print
 * the error, dismiss the loading dialog, and show a connection toast.
 */
public final class WithdrawDetailsErrorListener implements Response.ErrorListener {
    public final int index;
    public final WithdrawDetails activity;

    public WithdrawDetailsErrorListener(WithdrawDetails activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (index) {
            case 0: {
                // printStackTrace writes to standard error, which Android routes to logcat.
                error.printStackTrace();
                WithdrawDetails details = activity;
                details.loadingDialog.dismiss();
                Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
            } break;
            default: {
                error.printStackTrace();
                WithdrawDetails details = activity;
                details.loadingDialog.dismiss();
                Toast.makeText(details, "Check your internet connection", Toast.LENGTH_SHORT).show();
            } break;
        }
    }
}
