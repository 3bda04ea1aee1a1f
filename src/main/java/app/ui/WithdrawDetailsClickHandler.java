/*
 * Handles the two buttons of the withdraw-details screen. Any nonzero mode swaps the info panel
 * for the edit form, and mode 0 sends the form to the withdraw-details-update endpoint with
 * Volley. WithdrawDetailsRequest builds the request, WithdrawDetailsHandler takes the reply and
 * WithdrawDetailsErrorListener takes failures, and each receives the same screen.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.WithdrawDetails;

import app.loading.LoadingDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class WithdrawDetailsClickHandler implements View.OnClickListener {
    public final int mode;
    public final WithdrawDetails details;

    public WithdrawDetailsClickHandler(WithdrawDetails details, final int mode) {
        this.mode = mode;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        WithdrawDetails screen = this.details;
        if (this.mode != 0) {
            // Showing the form and hiding the info panel puts the screen into editing.
            screen.formLayout.setVisibility(View.VISIBLE);
            screen.infoLayout.setVisibility(View.GONE);
        } else {
            // Sends the updated withdraw details
            screen.loadingDialog = new LoadingDialog(screen, 23);
            screen.loadingDialog.show();
            // A new request queue is made per tap from the application context rather than from
            // the activity.
            RequestQueue queue = Volley.newRequestQueue(screen.getApplicationContext());
            String url = Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "withdraw-details-update");
            WithdrawDetailsHandler responseHandler = new WithdrawDetailsHandler(screen, 1);
            WithdrawDetailsErrorListener errorListener = new WithdrawDetailsErrorListener(screen, 0);
            Request request = new WithdrawDetailsRequest(screen, url, responseHandler, errorListener, 0);
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }
    }
}
