/*
 * Handles a failed network request from the ForgotPassword screen: it prints the error's stack
 * trace, dismisses the screen's progress dialog and shows a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.ForgotPassword;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ForgotPasswordErrorListener implements Response.ErrorListener {
    public final int mode;
    public final ForgotPassword owner;

    public ForgotPasswordErrorListener(ForgotPassword owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Both branches do the same work; mode 0 builds the toast from the owner's context field,
        // while every other mode passes the owner activity itself as the context.
        switch (this.mode) {
            case 0:
                volleyError.printStackTrace();
                this.owner.progressDialog.dismiss();
                Toast.makeText(this.owner.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            default:
                volleyError.printStackTrace();
                this.owner.progressDialog.dismiss();
                Toast.makeText(this.owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
