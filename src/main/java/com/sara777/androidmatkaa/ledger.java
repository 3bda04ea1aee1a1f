/*
 * Shows the user's ledger. onCreate sets a vertical list, opens a LoadingDialog and posts a
 * ParamsRequest to the "ledger" endpoint. Success goes to showLedger; failure prints the error,
 * dismisses the dialog and shows a connection toast. showLedger parses data into three parallel
 * columns and hands them to a ColumnListAdapter.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.ColumnListAdapter;
import app.ui.ParamsRequest;
import newps.classic.R;

/** The user's ledger: a statement list (remark, amount, date) like the wallet's. */
public class ledger extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        loadingDialog = new LoadingDialog(this, 23);
        loadingDialog.show();
        // The success lambda casts the response to String before showLedger parses it; the same
        // request class and send path serve howot.
        ParamsRequest request = new ParamsRequest(this, DialogHelper.apiUrl + "ledger",
                response -> showLedger((String) response), error -> {
                    error.printStackTrace();
                    loadingDialog.dismiss();
                    Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                }, 21, true);
        DialogHelper.send(this, request);
    }

    /** Shows the reply's data[] {amount, remark, date}. */
    public void showLedger(String response) {
        // The dialog is dismissed before parsing, so a malformed reply still closes it. On
        // JSONException the trace is printed and the list keeps whatever adapter it had.
        loadingDialog.dismiss();
        try {
            // getJSONArray throws when "data" is missing, and getString throws when a row lacks a
            // key, so one bad row drops the whole list. An empty array gives an empty list.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<String> remarks = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                amounts.add(row.getString("amount"));
                remarks.add(row.getString("remark"));
                dates.add(row.getString("date"));
            }
            // The lists share indexes, so row i shows remarks[i], amounts[i] and dates[i]. The
            // columns go remark, amount, date, even though the rows are read amount first.
            ColumnListAdapter adapter = new ColumnListAdapter(0);
            adapter.firstColumn = remarks;
            adapter.secondColumn = amounts;
            adapter.thirdColumn = dates;
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
