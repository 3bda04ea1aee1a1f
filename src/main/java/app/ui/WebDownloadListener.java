/*
 * Download hook for the WebViewScreen's WebView that turns some URLs into screen changes instead
 * of downloads. A data: URL is hex-encoded and sent to the system as a VIEW link to
 * img_download.php under DialogHelper.apiUrl. Two fixed URLs open TransactionUpdate with type
 * "fail" or "success" and close the web screen. Any other URL is only logged.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.sara777.androidmatkaa.TransactionUpdate;
import com.sara777.androidmatkaa.WebViewScreen;

import java.io.UnsupportedEncodingException;

public final class WebDownloadListener implements DownloadListener {
    public final WebViewScreen screen;
    public WebDownloadListener(WebViewScreen screen) {
        this.screen = screen;
    }
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        WebViewScreen screen = this.screen;
        Log.e("url", url);
        if (url.startsWith("data:")) {
            byte[] utf8Bytes = new byte[0];
            try {
                // UTF-8 is always available in Java, so the catch exists only because
                // getBytes(String) declares the checked exception.
                utf8Bytes = url.getBytes("UTF-8");
            } catch (UnsupportedEncodingException encodingError) {
                throw new RuntimeException(encodingError);
            }
            // Hex-encode the data URL so it can be passed as a query parameter.
            StringBuilder sb = new StringBuilder();
            for (byte b : utf8Bytes) {
                // Each byte becomes two uppercase hex digits, so an n-byte URL gives 2n
                // characters; 'd' (0x64) gives "64". Bytes above 0x7F are negative in Java, but
                // %02X on a byte still yields two digits.
                sb.append(String.format("%02X", b));
            }
            // The VIEW intent names no component, so the system picks an app, such as a browser,
            // to open the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(DialogHelper.apiUrl + "img_download.php?base64=" + sb);
            intent.setData(uri);
            screen.startActivity(intent);
        } else if (url.equals("https://failed.com/")) {
            // Finishing the web screen after the launch keeps the payment page off the back stack
            // once the result screen is shown.
            Intent failIntent = new Intent(screen, TransactionUpdate.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("type", "fail");
            screen.startActivity(failIntent);
            screen.finish();
        } else if (url.equals("https://success.com/")) {
            Intent successIntent = new Intent(screen, TransactionUpdate.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("type", "success");
            screen.startActivity(successIntent);
            screen.finish();
        }
    }
}
