/*
 * Opens the URL from the intent in a WebView with JavaScript and DOM storage on. Two exact URLs
 * act as end markers. When the page navigates to one of them, the client blocks the load and
 * passes the URL to the same WebDownloadListener that handles real downloads, so both paths end in
 * one place.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WebDownloadListener;
import newps.classic.R;

/** The payment page in an in-app browser; its result comes back as a download of a marker URL. */
public class WebViewScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewscreen);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        WebDownloadListener results = new WebDownloadListener(this);
        webView.setWebViewClient(new WebViewClient() {
            // The gateway ends its page on a sentinel URL: the result goes where a download of it would.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only these two exact strings count. Any other URL, even one with an extra path
                // or a different scheme, loads normally.
                boolean sentinel = url.equals("https://failed.com/") || url.equals("https://success.com/");
                if (sentinel) {
                    // Only the URL carries information on this call; the other arguments are empty
                    // and the length is 0.
                    results.onDownloadStart(url, "", "", "", 0);
                }
                // Returning true stops the WebView from loading the marker URL, and false lets
                // every other URL load in place.
                return sentinel;
            }
        });
        webView.setDownloadListener(results);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
