/*
 * Shows the how-to-play page. onCreate opens a LoadingDialog, then posts a ParamsRequest to the
 * "content" endpoint under DialogHelper.apiUrl through DialogHelper.send. One HowotResponseHandler
 * serves as the activity result callback and as both the success and error listener of the
 * request. It is built with this activity, so it can reach the public loader and webView fields.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import app.loading.LoadingDialog;
import app.ui.DialogHelper;
import app.ui.HowotResponseHandler;
import app.ui.ParamsRequest;
import newps.classic.R;

/** How to play: the game rules page from the server. */
public class howot extends AppCompatActivity {
    public LoadingDialog loader;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howot);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        HowotResponseHandler handler = new HowotResponseHandler(this);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), handler);

        // loader is shown before the request goes out, so it already exists when either reply
        // reaches the handler.
        loader = new LoadingDialog(this, 23);
        loader.show();
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "content", handler, handler, 20, true);
        DialogHelper.send(this, request);
    }
}
