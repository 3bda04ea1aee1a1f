package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickDispatcher;
import app.ui.ChatStartKeyListener;
import app.ui.ItemListAdapter;
import app.ui.OptionItem;

import java.util.ArrayList;

import newps.classic.R;

/** Search a user by name or mobile (Enter) and tap a result to start a conversation with them. */
public class ChatStart extends AppCompatActivity {
    public ArrayList<OptionItem> chatItems = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public EditText searchInput;
    // The results list: hidden until the first search
    public View resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatstart);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(6, this));
        searchInput = findViewById(R.id.search_input);
        searchInput.setOnKeyListener(new ChatStartKeyListener(this));
        RecyclerView recycler = findViewById(R.id.user_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter itemListAdapter = new ItemListAdapter(1);
        itemListAdapter.items = chatItems;
        itemListAdapter.host = this;
        adapter = itemListAdapter;
        recycler.setAdapter(itemListAdapter);
        resultList = recycler;
        // After each search: the results, or a line saying that no user matched
        View noResult = findViewById(R.id.no_result);
        itemListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                noResult.setVisibility(chatItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
