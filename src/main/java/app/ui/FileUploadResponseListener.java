/*
 * Parses the upload server's JSON reply and passes its url, file_type and optional thumbnail_url
 * to the chat screen as a "file" message. A reply that is not JSON, or that lacks url or
 * file_type, ends in a RuntimeException wrapping the JSONException.
 */
package app.ui;

import android.util.Log;

import com.sara777.androidmatkaa.ChatScreen;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUploadResponseListener implements ResponseListener, EmptyMarker {
    public final ChatScreen screen;

    public FileUploadResponseListener(ChatScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String message, HashMap extraData) {
        Log.e("result", message);
        try {
            JSONObject result = new JSONObject(message);
            String url = result.getString("url");
            String fileType = result.getString("file_type");
            // Stays empty unless the reply carries thumbnail_url.
            String thumbnailUrl = "";
            if (result.has("thumbnail_url")) {
                thumbnailUrl = result.getString("thumbnail_url");
            }
            screen.sendMessage("file", url, fileType, thumbnailUrl, "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
