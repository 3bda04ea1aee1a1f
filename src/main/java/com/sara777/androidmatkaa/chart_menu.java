/*
 * Shows the chart markets with a search box. onCreate attaches InputTextWatcher 9 to the search
 * field, shows the loading dialog and requests chart-markets. ResponseHandler 16 takes the reply
 * and ApiCallbackHandler 9 takes a failure.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.textinput.InputTextWatcher;
import app.ui.ApiCallbackHandler;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import newps.classic.R;
import video.render.DispatchTask;

/** Chart list: ResponseHandler 16 lists the markets, the search box filters them, jodi/panel open the chart. */
public class chart_menu extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    /** One list under the two names: filled by the reply, filtered by the search. */
    public ArrayList<String> marketList = new ArrayList<>();
    /**
     * This is assigned from marketList when the object is created, so the two stay one object only
     * until either field is reassigned. An assignment to either field breaks the link.
     */
    public ArrayList<String> nameList = marketList;
    public EditText searchInput;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_menu);
        searchInput = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recyclerview);
        // The watcher is attached before the request goes out, so typing can begin while the list
        // is still empty.
        searchInput.addTextChangedListener(new InputTextWatcher(9, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(26, this));
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "chart-markets",
                new ResponseHandler(16, this), new ApiCallbackHandler(9, this), 17, true);
        DialogHelper.send(this, request);
    }
}
