/*
 * Network callbacks for the Videos screen: a Volley string response is parsed as JSON and its
 * "content" field loads into the web view as HTML, while a Volley error shows a connection toast.
 * Both network paths dismiss the progress dialog first.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.Videos;


import org.json.JSONException;
import org.json.JSONObject;

/** Callbacks for {@link Videos}: shows the fetched HTML content and reports failures. */
public final class VideosCallback implements ActivityResultCallback, Response.Listener, Response.ErrorListener {

    public final Videos videos;

    public VideosCallback(Videos videos) {
        this.videos = videos;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult responseData = (ActivityResult) result;

        if (responseData.getResultCode() == Activity.RESULT_OK) {
            Handler handler = LockedApplication.lockHandler;
        }
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        videos.progress.dismiss();
        try {
            // A body that is not JSON, or JSON without "content", ends in the catch. There the
            // body is parsed again for the error dialog, and if that also fails an empty
            // JSONObject is passed instead.
            JSONObject jsonObject = new JSONObject(responseText);
            String content = jsonObject.getString("content");
            // A null base URL loads the HTML against about:blank.
            videos.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            videos.progress.dismiss();
            try {
                DialogHelper.showErrorDialog(videos, new JSONObject(responseText));
            } catch (JSONException ex) {
                DialogHelper.showErrorDialog(videos, new JSONObject());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        videos.progress.dismiss();
        Toast.makeText(videos, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
