/*
 * Handles the Volley replies for the ChatList screen, and the int kind chosen at construction
 * decides which branch each callback runs. Success bodies arrive as String JSON arrays. Both
 * success branches first dismiss the loading dialog, then clear the shared chatList.chatItems, and
 * end with notifyDataSetChanged so the adapter redraws from that list. The error branches dismiss
 * the same dialog. The default error branch can also wipe the stored preferences and open splash
 * when the session has expired.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.loading.LoadingDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback for the chat list requests. In onResponse, kind 0 handles a broadcast reply
 * and every other kind parses the chat list. In onErrorResponse, kind 1 shows a connection toast
 * and every other kind reads the server's error body.
 */
public final class ChatListCallback implements Response.Listener, Response.ErrorListener {

    /**
     * Activity that owns chatItems, chatAdapter and swipeRefresh; it is also the Context used for
     * toasts and intents.
     */
    public final ChatList chatList;

    public final LoadingDialog progress;

    /**
     * Fixed for the life of the instance: onResponse compares it with 0 and onErrorResponse with
     * 1, so any other value takes the default branch in both callbacks.
     */
    public final int kind;

    public ChatListCallback(ChatList chatList, LoadingDialog progress, int kind) {
        this.kind = kind;
        this.chatList = chatList;
        this.progress = progress;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 0 -> {
                // The cast assumes a String request; any other response type throws
                // ClassCastException before the dialog is dismissed.
                String body = (String) response;
                Log.e("response", body);
                progress.dismiss();

                try {
                    JSONArray replies = new JSONArray(body);
                    chatList.chatItems.clear();

                    // Each entry is only checked for its message text; none is added to chatItems.
                    for (int index = 0; replies.length() > index; index++) {
                        JSONObject reply = replies.getJSONObject(index);
                        String msg = reply.getString("message");
                        // Exact, case-sensitive match, so any other text is ignored; several
                        // matching entries call onMessageSentToAll once each.
                        if (msg.equals("Message sent to all users")) {
                            chatList.onMessageSentToAll();
                        }
                    }

                    chatList.chatAdapter.notifyDataSetChanged();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    progress.dismiss();
                }
            }

            default -> {
                String body = (String) response;
                Log.e("response", body);
                progress.dismiss();

                try {
                    JSONArray chatArr = new JSONArray(body);
                    chatList.chatItems.clear();

                    for(int index = 0; chatArr.length() > index; index++) {
                        JSONObject object = chatArr.getJSONObject(index);
                        // Each entry must hold user.mobile, user.name, last_message.message,
                        // last_message.is_seen and id; a missing key throws, so the entries parsed
                        // so far stay in chatItems and the adapter is not notified.
                        JSONObject user = object.getJSONObject("user");
                        String mobile = user.getString("mobile");
                        String name = user.getString("name");
                        JSONObject lastMessageJson = object.getJSONObject("last_message");
                        String lastMessage = lastMessageJson.getString("message");

                        Boolean isRead = lastMessageJson.getInt("is_seen") == 0;

                        String id = object.getString("id");
                        OptionItem option = new OptionItem(mobile, name, id, lastMessage, isRead);
                        chatList.chatItems.add(option);
                    }

                    chatList.chatAdapter.notifyDataSetChanged();

                    // Stops the pull-to-refresh spinner only when one is running, so the same
                    // branch serves both the first load and a refresh.
                    if (chatList.swipeRefresh.isRefreshing()) {
                        chatList.swipeRefresh.setRefreshing(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 1 -> {
                Context context = chatList;

                error.printStackTrace();
                progress.dismiss();
                Toast.makeText(context, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }

            default -> {
                Context context = chatList;

                NetworkResponse networkResponse = error.networkResponse;
                // The body is only parsed when the server sent bytes; errors without a response,
                // such as a lost connection, go straight to dismissing the dialog.
                if (networkResponse != null && networkResponse.data != null) {
                    try {
                        // The body must be a JSON object with an "error" string; otherwise the
                        // JSONException is logged and no toast appears.
                        JSONObject errorJson = new JSONObject(new String(error.networkResponse.data));
                        Toast.makeText(context, errorJson.getString("error"), Toast.LENGTH_SHORT).show();
                        // On this exact text the whole preferences file is cleared and splash is
                        // started; the current activity is not finished here.
                        if (errorJson.getString("error").equals("Session expired")) {
                            context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                            Intent splashIntent = new Intent(context, splash.class);
                            context.startActivity(splashIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                error.printStackTrace();
                // Runs after the parse attempt, whatever its outcome, so the dialog is closed on
                // every error of this kind.
                progress.dismiss();
            }
        }
    }
}
