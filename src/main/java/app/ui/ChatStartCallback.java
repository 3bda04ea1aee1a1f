/*
 * Handles the two network replies of the chat start screen, chosen by kind. Kind 0 expects a JSON
 * array of contacts, refills chatStart.chatItems with one "Start chat" entry per contact and
 * refreshes the adapter. Any other kind expects a JSON object with an id, opens ChatScreen with it
 * as chat_id and finishes the start screen. Each reply path dismisses the loader before parsing,
 * and an error of either kind shows the same connection toast.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.ChatStart;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatStartCallback implements Response.Listener, Response.ErrorListener {

    /**
     * 0 selects the contact list reply; any other value selects the chat creation reply.
     */
    public final int kind;
    public final ChatStart chatStart;
    public final app.loading.LoadingDialog loader;

    public ChatStartCallback(ChatStart chatStart, app.loading.LoadingDialog loader, int kind) {
        this.kind = kind;
        this.chatStart = chatStart;
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        switch (this.kind) {
            case 0: {
                ArrayList<OptionItem> items = this.chatStart.chatItems;
                String responseStr = (String) response;
                Log.e("response", responseStr);
                this.loader.dismiss();
                try {
                    JSONArray jsonArray = new JSONArray(responseStr);
                    // The list is cleared only after the array parses, so a malformed body leaves
                    // the old entries in place. A missing name or mobile in a later element throws
                    // midway, leaving the list partly filled and the adapter not notified.
                    items.clear();
                    for (int i = 0; jsonArray.length() > i; i++) {
                        JSONObject contact = jsonArray.getJSONObject(i);
                        String name = contact.getString("name");
                        String mobile = contact.getString("mobile");
                        // Each contact's mobile fills the second slot, while "0", "Start chat" and
                        // false are fixed for every entry.
                        items.add(new OptionItem(name, mobile, "0", "Start chat", Boolean.FALSE));
                    }
                    this.chatStart.adapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.loader.dismiss();
                    return;
                }
            }
            default: {
                String responseStr = (String) response;
                Log.e("response", responseStr);
                this.loader.dismiss();
                try {
                    JSONObject chatJson = new JSONObject(responseStr);
                    this.chatStart.startActivity(new Intent(this.chatStart, ChatScreen.class).putExtra("chat_id", chatJson.getString("id")));
                    // Finishing closes the start screen so it does not stay behind the opened
                    // chat.
                    this.chatStart.finish();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.loader.dismiss();
                    return;
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 1: {
                error.printStackTrace();
                this.loader.dismiss();
                Toast.makeText(this.chatStart, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                error.printStackTrace();
                this.loader.dismiss();
                Toast.makeText(this.chatStart, "Check your internet connection", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
