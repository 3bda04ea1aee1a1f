/*
 * Lists played bids. onCreate takes the optional type extra and sets up a date picker, opened from
 * dateView and preset to today. It then wires back and loads the list with refresh.
 * DateSetListener kind 1 receives the picked date and fills selectedDate. refresh posts to the
 * played-bids endpoint, answered by ResponseHandler 22 on success or ApiCallbackHandler 15 on
 * failure.
 */
package com.sara777.androidmatkaa;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import app.loading.LoadingDialog;
import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.DatePickerOpener;
import app.ui.DateSetListener;
import app.ui.DialogHelper;
import app.ui.DispatchListener;
import app.ui.NavigationClickHandler;
import app.ui.ParamsRequest;
import newps.classic.R;

/** Bids played, optionally of one type (extra "type") and one day (picked date). */
public class played extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    /** Extra "type"; "" sends no type. */
    public String type = "";
    /** dd/MM/yyyy from the date picker; "" (all days) until one is picked. */
    public String selectedDate = "";
    public TextView dateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_played);
        // A missing extra keeps type at "", so no type is sent; only a non-null value replaces it.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        recyclerView = findViewById(R.id.recyclerview);
        dateView = findViewById(R.id.date);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the picker
        // opens on today without adjustment.
        DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(this, 1),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateView.setOnClickListener(new DatePickerOpener(dialog, 1));
        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(2, this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(9, this));
        loadingDialog = new LoadingDialog(this, 23);
        // The first load runs with selectedDate still "", so bids from all days are asked for.
        refresh();
    }

    /** Asks the server for the bids of type and selectedDate. */
    public void refresh() {
        loadingDialog.show();
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "played-bids",
                new ResponseHandler(22, this), new ApiCallbackHandler(15, this), 28, true);
        DialogHelper.send(this, request);
    }
}
