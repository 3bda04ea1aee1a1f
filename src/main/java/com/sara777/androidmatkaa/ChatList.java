/*
 * Shows the conversations fetched from the server, reloading them after a refresh or a broadcast.
 * Requests go through DialogHelper.send with ChatListCallback instances: kinds 2 and 3 handle the
 * list load, and kinds 0 and 1 handle the broadcast. All of them share the one loading dialog,
 * which is shown before each send. Click listeners of kinds 0 to 2 serve the actions button, send
 * to all, and new chat.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ChatListCallback;
import app.ui.ChatListClickListener;
import app.ui.DialogHelper;
import app.ui.ItemListAdapter;
import app.ui.OptionItem;
import app.ui.ParamsRequest;
import app.ui.SessionPostRequest;

import com.android.volley.Request;

import java.util.ArrayList;

import newps.classic.R;

/** All conversations (admin): pull to refresh, open one, start a new one, or message every user. */
public class ChatList extends AppCompatActivity {
    public ArrayList<OptionItem> chatItems = new ArrayList<>();
    public RecyclerView.Adapter chatAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public boolean actionsVisible;
    public View sendToAllButton;
    public View newChatButton;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatlist);
        loadingDialog = new LoadingDialog(this, 0);
        RecyclerView recycler = findViewById(R.id.chat_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given chatItems itself, so changing that list and notifying chatAdapter
        // updates the screen.
        ItemListAdapter adapter = new ItemListAdapter(0);
        adapter.items = chatItems;
        adapter.host = this;
        chatAdapter = adapter;
        recycler.setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // A ResponseHandler of kind 0 handles the pull-to-refresh gesture.
        swipeRefresh.setOnRefreshListener(new ResponseHandler(0, this));
        findViewById(R.id.chat_actions).setOnClickListener(new ChatListClickListener(this, 0));
        sendToAllButton = findViewById(R.id.send_to_all);
        sendToAllButton.setOnClickListener(new ChatListClickListener(this, 1));
        newChatButton = findViewById(R.id.new_chat);
        newChatButton.setOnClickListener(new ChatListClickListener(this, 2));
        loadChats();
    }

    public void loadChats() {
        loadingDialog.show();
        // The request goes to baseUrl plus "/conversations", and its outcome goes to the callbacks
        // of kinds 2 and 3.
        Request request = new ParamsRequest(this, DialogHelper.baseUrl + "/conversations", new ChatListCallback(this, loadingDialog, 2), new ChatListCallback(this, loadingDialog, 3), 0);
        DialogHelper.send(this, request);
    }

    public void sendToAll(String text) {
        loadingDialog.show();
        // The message text travels in the broadcast request, and its outcome goes to the callbacks
        // of kinds 0 and 1.
        Request request = new SessionPostRequest(this, DialogHelper.baseUrl + "/conversations/broadcast", new ChatListCallback(this, loadingDialog, 0), new ChatListCallback(this, loadingDialog, 1), text, 0);
        DialogHelper.send(this, request);
    }

    // The broadcast reply empties chatItems, so the list is loaded again
    public void onMessageSentToAll() {
        Toast.makeText(this, "Message sent to all users", Toast.LENGTH_SHORT).show();
        loadChats();
    }
}
