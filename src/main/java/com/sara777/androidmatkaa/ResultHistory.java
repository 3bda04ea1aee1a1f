/*
 * Shows one day's results for the type given in the intent. onCreate sets selectedDate to today in
 * yyyy-MM-dd form, shows it, and wires the date label to a picker dialog that starts on today;
 * DateSetListener receives a new pick. refresh() sends the request, and a single
 * ResultHistoryCallback handles both the reply and the error. The loading dialog is created once
 * in onCreate before refresh first runs, because refresh only shows it.
 */
package com.sara777.androidmatkaa;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.loading.LoadingDialog;
import app.ui.DatePickerOpener;
import app.ui.DateSetListener;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import app.ui.ResultHistoryCallback;
import newps.classic.R;

/** Results of one day for the type in the extra ("main", "starline" or "jackpot"); the date can be picked. */
public class ResultHistory extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;
    public String type;
    /** yyyy-MM-dd; the day whose results are asked for (today at first). */
    public String selectedDate;
    public TextView dateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resulthistory);
        type = getIntent().getStringExtra("type");
        recyclerView = findViewById(R.id.recyclerview);
        dateView = findViewById(R.id.date);
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps ASCII digits and this exact pattern whatever the device language, so the
        // server always gets the same date shape.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        dateView.setText(selectedDate);
        // Calendar.MONTH is 0-based, which is what DatePickerDialog expects, so the three fields
        // pass straight through.
        DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(this, 0),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateView.setOnClickListener(new DatePickerOpener(dialog, 0));
        // The ResultHistoryCallback registered for activity results is a separate instance from
        // the one refresh creates.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHistoryCallback(this));
        loadingDialog = new LoadingDialog(this, 23);
        refresh();
    }

    /** Asks the server for the results of selectedDate. */
    public void refresh() {
        loadingDialog.show();
        // One object serves as both listener arguments, so success and failure both reach
        // ResultHistoryCallback.
        ResultHistoryCallback callback = new ResultHistoryCallback(this);
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "result-history", callback, callback, 9, true);
        DialogHelper.send(this, request);
    }
}
