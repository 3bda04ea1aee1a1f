package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.sara777.androidmatkaa.TransactionUpdate;
import com.sara777.androidmatkaa.WebViewScreen;

import java.io.UnsupportedEncodingException;

/**
 * Handles downloads from the payment WebView, including the sentinel URLs that report the
 * transaction result.
 */
public final class WebDownloadListener implements DownloadListener {
    public final WebViewScreen webView;
    public WebDownloadListener(WebViewScreen webView1) {
        this.webView = webView1;
    }
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype1, long contentLength) {
        WebViewScreen ws = this.webView;
        Log.e("url", url);
        // Data URLs are handed to the server's download page, since the WebView cannot save them
        // itself.
        if (url.startsWith("data:")) {
            byte[] utf8Bytes1 = new byte[0];
            try {
                utf8Bytes1 = url.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e2) {
                // UTF-8 is a charset every Java runtime must support, so this is never reached.
                throw new RuntimeException(e2);
            }
            // Hex-encode the data URL so it can be passed as a query parameter.
            StringBuilder sb = new StringBuilder();
            for (byte b2 : utf8Bytes1) {
                sb.append(String.format("%02X", b2));
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(DialogHelper.apiUrl + "img_download.php?base64=" + sb);
            intent.setData(uri);
            ws.startActivity(intent);
        } else if (url.equals("https://failed.com/")) {
            Intent statusIntent = new Intent(ws, TransactionUpdate.class)
                    .setFlags(268435456)
                    .putExtra("type", "fail");
            ws.startActivity(statusIntent);
            ws.finish();
        } else if (url.equals("https://success.com/")) {
            Intent statusIntent1 = new Intent(ws, TransactionUpdate.class)
                    .setFlags(268435456)
                    .putExtra("type", "success");
            ws.startActivity(statusIntent1);
            ws.finish();
        }
    }
}
