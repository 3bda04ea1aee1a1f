/*
 * One object handles both the success and the error callbacks of a chat request. Both paths
 * dismiss the loading dialog first. On success, the JSON is parsed and the screen's chat id, user
 * header and message list are updated, and then the screen is told the messages are loaded. On
 * failure, a connectivity toast is shown.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sara777.androidmatkaa.ChatScreen;

import app.loading.LoadingDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatResponseListener implements Response.Listener, Response.ErrorListener {
    public final ChatScreen screen;
    public final LoadingDialog loadingDialog;

    public ChatResponseListener(ChatScreen screen, LoadingDialog loadingDialog) {
        this.screen = screen;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(Object response) {
        ChatScreen chatActivity = screen;
        // response is cast to String here and below, so the request must deliver a String body.
        Log.e("response",(String) response);
        loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject((String) response);
            // The id is taken only while chatId is empty, so the first successful response fixes
            // it and later responses keep it. chatId must not be null.
            if (chatActivity.chatId.isEmpty()) {
                chatActivity.chatId = json.getString("id");
            }
            int isAdmin = chatActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getInt("is_admin", 0);
            // The user header is filled only when the stored is_admin flag equals 1. A missing
            // flag defaults to 0 and skips it.
            if (isAdmin == 1) {
                JSONObject user = json.getJSONObject("user");
                chatActivity.userText.setText(user.getString("mobile") + " ( " + user.getString("name") + " )");
            }
            JSONArray messages = json.getJSONArray("messages");
            for (int index = 0; messages.length() > index; index++) {
                JSONObject message = messages.getJSONObject(index);
                // is_from_admin is turned into a boolean by comparing it to 1: 1 gives true, and 0
                // or 2 give false. Every key read here must be present, or a JSONException is
                // thrown.
                ChatMessage chatMessage = new ChatMessage(message.getString("content"), message.getInt("is_from_admin") == 1, message.getString("attachment_url"), message.getString("attachment_type"), message.getString("formatted_time"), message.getString("thumbnail"),message.getString("duration"));
                // Messages are appended, not replaced, so each response adds to what messageList
                // already holds.
                chatActivity.messageList.add(chatMessage);
            }
            chatActivity.messageAdapter.notifyDataSetChanged();
            chatActivity.messageRecycler.scrollToPosition(chatActivity.messageList.size() - 1);
            chatActivity.onMessagesLoaded();
        } catch (JSONException e) {
            // If parsing fails partway through the loop, the messages already appended stay in the
            // list, but the adapter is not notified and onMessagesLoaded is not called.
            e.printStackTrace();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ChatScreen chatActivity = screen;
        error.printStackTrace();
        loadingDialog.dismiss();
        Toast.makeText(chatActivity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
