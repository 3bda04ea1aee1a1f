package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.SubmitIdea;

/**
 * Kind 0 goes back. Any other kind checks the idea field and posts it to the submit-idea endpoint.
 */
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
                int n = SubmitIdea.N;

                activity.onBackPressed();
            }

            default -> {
                SubmitIdea activity = this.activity;

                // When this check is true, the field shows an error and no request is queued.
                if (androidx.fragment.app.s0_2.v(activity.ideaInput)) {
                    activity.ideaInput.setError("Enter idea");
                } else {
                    activity.progressDialog = new g5.b_2(activity, 23);
                    activity.progressDialog.T();
                    y3.j_2 queue = com.bumptech.glide.c_2.t(activity.getApplicationContext());
                    String url = DialogHelper.apiUrl + "submit-idea";
                    // The same callback class fills both listener slots of the request, each as
                    // its own instance.
                    y3.i_2 request = new ParamsRequest(activity, url,
                            new SubmitIdeaCallback(activity),
                            new SubmitIdeaCallback(activity),
                            10, false);
                    request.w = new e3.e_2(0);
                    queue.a(request);
                }
            }
        }
    }
}
