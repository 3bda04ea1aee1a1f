/*
 * Shows one chart page in a WebView, loading the URL passed as the "href" extra.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import newps.classic.R;
import video.render.DispatchTask;

/** One chart page: shows the page of the "href" extra. */
public class charts extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, links tapped in the page would be handed to an outside browser;
        // setting one keeps navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("href"));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(27, this));
    }
}
