/*
 * Loads server content into a WebView with JavaScript on. onCreate shows the progress dialog and
 * posts the request to content. A single VideosCallback object receives both the reply and the
 * error, and is also registered for activity results.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.handlers.ClickDispatcher;
import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.ParamsRequest;
import app.ui.VideosCallback;
import newps.classic.R;

/** The videos page: HTML content (with embedded players) from the server. */
public class Videos extends AppCompatActivity {
    public LoadingDialog progress;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        webView = findViewById(R.id.web_view);
        // Enabled so that the embedded players in the returned HTML can run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(18, this));
        VideosCallback callback = new VideosCallback(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);

        progress = new LoadingDialog(this, 23);
        progress.show();
        // The same callback is passed as both listener arguments, so success and failure both
        // reach VideosCallback.
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "content", callback, callback, 12, true);
        DialogHelper.send(this, request);
    }
}
