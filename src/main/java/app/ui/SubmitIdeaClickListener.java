/*
 * Click handler for SubmitIdea: kind 0 acts as back. Any other kind checks that ideaInput is not
 * empty, shows a new LoadingDialog stored on the activity, and posts to the submit-idea endpoint
 * under DialogHelper.apiUrl through a ParamsRequest. A separate SubmitIdeaCallback instance is
 * given for the success reply and for the error reply.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.UiHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.sara777.androidmatkaa.SubmitIdea;

import app.loading.LoadingDialog;

public final class SubmitIdeaClickListener implements View.OnClickListener {

    public final SubmitIdea activity;

    public final int kind;

    public SubmitIdeaClickListener(SubmitIdea activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {

                activity.onBackPressed();
            }

            default -> {
                SubmitIdea activity = this.activity;

                if (UiHelper.isEmpty(activity.ideaInput)) {
                    activity.ideaInput.setError("Enter idea");
                } else {
                    // Assigned to the activity's field, so any code holding the activity can reach
                    // this dialog.
                    activity.progressDialog = new LoadingDialog(activity, 23);
                    activity.progressDialog.show();
                    // A new queue is created on each valid click, using the application context.
                    RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                    String url = DialogHelper.apiUrl + "submit-idea";
                    Request request = new ParamsRequest(activity, url,
                            new SubmitIdeaCallback(activity),
                            new SubmitIdeaCallback(activity),
                            10, false);
                    // An initial timeout of 0 is passed on to the socket, where HttpURLConnection
                    // treats 0 as no time limit; the retry count and backoff keep Volley's
                    // defaults.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
            }
        }
    }
}
