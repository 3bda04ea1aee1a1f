/*
 * Searches the markets that home passed in. The name and value lists are public so that
 * InputTextWatcher(5), given this activity, can filter them and refresh recyclerView. With no
 * "names" extra both lists stay empty.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.textinput.InputTextWatcher;
import app.ui.MarketListAdapter;
import newps.classic.R;

/** Market search: a 2-column list of market names with jodi / panel chart links (home's markets, extras names / values). */
public class MainScreen extends AppCompatActivity {
    /** Market names; valueList holds one value per name at the same index. */
    public ArrayList<String> nameList = new ArrayList<>();
    public ArrayList<String> valueList = new ArrayList<>();
    public EditText searchInput;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainscreen);
        // Only "names" is checked. If "values" is absent, getStringArrayListExtra leaves valueList
        // null.
        if (getIntent().hasExtra("names")) {
            nameList = getIntent().getStringArrayListExtra("names");
            valueList = getIntent().getStringArrayListExtra("values");
        }
        searchInput = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recycler_view);
        UiHelper.setupList(2, recyclerView);
        // The adapter gets only the names list, as it stands now. Assigning a new list to nameList
        // later would not reach it.
        recyclerView.setAdapter(new MarketListAdapter(this, nameList));
        searchInput.addTextChangedListener(new InputTextWatcher(5, this));
    }
}
