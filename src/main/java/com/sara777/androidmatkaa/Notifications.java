/*
 * Shows a loading dialog and requests the user's notifications. One NotificationsCallback object
 * serves as the request's success listener, its error listener and the activity-result callback.
 * The progress dialog and the list are public fields so that this callback can reach them.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.NotificationsCallback;
import app.ui.ParamsRequest;
import newps.classic.R;

/** The list of notifications sent to the user. */
public class Notifications extends AppCompatActivity {
    public LoadingDialog progressDialog;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(14, this));
        NotificationsCallback callback = new NotificationsCallback(this);
        // Registration has to happen in onCreate; the returned launcher is not kept.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);

        // The dialog is shown before the request is sent, so it is on screen for as long as the
        // request is in flight.
        progressDialog = new LoadingDialog(this, 23);
        progressDialog.show();
        // The same callback is passed twice, once for the reply and once for the error. The URL is
        // DialogHelper.apiUrl followed by "notifications".
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "notifications", callback, callback, 7, true);
        DialogHelper.send(this, request);
    }
}
