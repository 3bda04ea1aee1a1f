/*
 * Turns an upload server's JSON reply into a chat file message on ChatScreen, reading url and
 * file_type from the reply. Mode 0 takes an optional thumbnail_url from the reply and sends an
 * empty duration, showing a toast if parsing fails. Other modes take thumbnail and duration from
 * extraData and rethrow parse failures as unchecked exceptions.
 */
package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.ChatScreen;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileUploadCallback implements ResponseListener {

   public final int mode;
   public final ChatScreen screen;

   public FileUploadCallback(ChatScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public void onResponse(String response, HashMap extraData) {
      switch (this.mode) {
         case 0:
            ChatScreen chatScreen = this.screen;

            try {
               JSONObject uploadResult = new JSONObject(response);
               String fileUrl = uploadResult.getString("url");
               String fileType = uploadResult.getString("file_type");
               // A missing thumbnail_url becomes an empty string, while a missing url or file_type
               // throws JSONException, which is caught below.
               String thumbnailUrl = uploadResult.has("thumbnail_url") ? uploadResult.getString("thumbnail_url") : "";
               chatScreen.sendMessage("file", fileUrl, fileType, thumbnailUrl, "");
            } catch (JSONException e) {
               e.printStackTrace();
               Toast.makeText(chatScreen, "Error processing image", Toast.LENGTH_SHORT).show();
            }
            break;
         default:
            try {
               JSONObject uploadResult = new JSONObject(response);
               String fileUrl = uploadResult.getString("url");
               String type = uploadResult.getString("file_type");
               ChatScreen target = this.screen;
               // extraData must be non-null here. Missing keys pass null on to sendMessage.
               String thumbnail = (String)extraData.get("thumbnail");
               String duration = (String)extraData.get("duration");
               target.sendMessage("file", fileUrl, type, thumbnail, duration);
            } catch (JSONException e) {
               // Unlike mode 0, a malformed reply here reaches the caller as a RuntimeException.
               throw new RuntimeException(e);
            }
      }
   }
}
