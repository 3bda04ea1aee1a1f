package app.ui;

import android.os.Handler;
import android.widget.Toast;

import com.sara777.androidmatkaa.Videos;

import app.network.ErrorListener;
import app.network.NetworkError;
import app.network.ResponseListener;
import app.result.ResponseData;
import app.result.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Callbacks for {@link Videos}: shows the fetched HTML content and reports failures. */
public final class VideosCallback implements ResultListener, ResponseListener, ErrorListener {

    public final Videos videos;

    public VideosCallback(Videos videos) {
        this.videos = videos;
    }

    @Override
    public void onResult(Object result) {
        ResponseData responseData = (ResponseData) result;

        if (responseData.resultCode == -1) {
            Handler handler = LockedApplication.handler;
        }
    }

    @Override
    public void onData(Object response) {
        String inStr = (String) response;
        // The progress indicator is hidden before parsing, so it disappears on both success and
        // failure.
        videos.progress.hide();
        try {
            JSONObject jsonObject = new JSONObject(inStr);
            String content = jsonObject.getString("content");
            // The content is rendered as UTF-8 HTML with a null base URL and no history URL.
            videos.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } catch (JSONException e) {
            e.printStackTrace();
            videos.progress.hide();
            try {
                DialogHelper.showErrorDialog(videos, new JSONObject(inStr));
            } catch (JSONException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public void onError(NetworkError error) {
        error.printStackTrace();
        videos.progress.hide();
        // Every network error, whatever its cause, is reported to the user as a connectivity
        // problem.
        Toast.makeText(videos, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
