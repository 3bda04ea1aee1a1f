/*
 * Shows the notice page. onCreate registers one NoticeCallback as the activity-result callback.
 * The same callback is also both the success and error listener of a request to the content
 * endpoint. progressDialog is shown while that request runs. The callback holds this activity and
 * reaches webView and progressDialog through their public fields.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.NavigationClickHandler;
import app.ui.NoticeCallback;
import app.ui.ParamsRequest;
import newps.classic.R;

/** The notice page: HTML content from the server. */
public class notice extends AppCompatActivity {
    public LoadingDialog progressDialog;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(new NavigationClickHandler(1, this));
        NoticeCallback callback = new NoticeCallback(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);

        progressDialog = new LoadingDialog(this, 23);
        progressDialog.show();
        // One callback object serves both success and failure, so both paths share its state.
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "content", callback, callback, 26, true);
        DialogHelper.send(this, request);
    }
}
