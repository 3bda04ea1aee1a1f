/*
 * Receives both outcomes of the SubmitIdea screen's request and dismisses its progress dialog
 * first in each. A reply that parses as a JSON object clears ideaInput and shows a confirmation
 * toast, a reply that does not parse shows an error dialog through DialogHelper, and a network
 * error shows a connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.SubmitIdea;

import org.json.JSONException;
import org.json.JSONObject;


public final class SubmitIdeaCallback implements Response.Listener, Response.ErrorListener {
    public final SubmitIdea owner;

    public SubmitIdeaCallback(SubmitIdea submitIdea) {
        this.owner = submitIdea;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        SubmitIdea submitIdea = this.owner;
        volleyError.printStackTrace();
        this.owner.progressDialog.dismiss();
        Toast.makeText(this.owner, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Object rawResponse) {
        SubmitIdea submitIdea = this.owner;
        // Dismissing before parsing closes the dialog whichever path follows.
        submitIdea.progressDialog.dismiss();
        try {
            // The parsed object is discarded; only whether parsing succeeds picks confirmation or
            // error.
            new JSONObject((String) rawResponse);
            this.owner.ideaInput.setText("");
            Toast.makeText(this.owner, "Idea received by our team", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            this.owner.progressDialog.dismiss();
            try {
                DialogHelper.showErrorDialog(this.owner, new JSONObject((String) rawResponse));
            } catch (JSONException bodyParseError) {
                DialogHelper.showErrorDialog(this.owner, new JSONObject());
            }
        }
    }
}
