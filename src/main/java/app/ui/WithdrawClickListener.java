/*
 * Handles taps on the withdraw screen, with one instance per control and the action fixed by the
 * index given at construction. Index 0 plays a tutorial video in a full-screen WebView dialog.
 * Indexes 1 to 3 open the main, passbook and bids screens and finish this one, 4 only finishes,
 * and any other index opens the URL from DialogHelper.getWhatsappUrl in a viewer.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.withdraw;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int index;
    public final withdraw activity;

    public WithdrawClickListener(withdraw activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        withdraw activity = this.activity;
        switch (index) {
            case 0: {
                // Plays the withdraw tutorial video in a full-screen dialog
                // The link comes from the "cuevasoft" preferences. A missing key yields an empty
                // string.
                String videoLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("withdraw_video_link", "");
                WebView webView = new WebView(activity);
                // JavaScript is turned on so the embedded player page loaded below can run.
                webView.getSettings().setJavaScriptEnabled(true);
                // The lookbehind matches text right after "watch?v=", "/videos/" or "embed/" and
                // takes characters up to the first '#', '&' or '?'. For example, a link ending
                // "watch?v=abc123&t=5" gives "abc123".
                Pattern compiledPattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#&?]*");
                Matcher matcher = compiledPattern.matcher(videoLink);
                String videoId = null;
                if (matcher.find()) {
                    videoId = matcher.group();
                } else {
                    // A link with none of the three markers, an empty one included, ends the tap
                    // here, and no dialog appears.
                    break;
                }
                // The id goes into an embed URL with autoplay on and rel=0. Because the pattern
                // allows zero characters, a link ending "watch?v=" still reaches this line with an
                // empty id.
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&rel=" + 0);
                Dialog videoDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // Back closes the dialog and returns to the withdraw screen.
                videoDialog.setCancelable(true);
                videoDialog.setContentView(webView);
                videoDialog.show();
            } break;
            case 1: {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            } break;
            case 2: {
                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                activity.finish();
            } break;
            case 3: {
                activity.startActivity(new Intent(activity.getApplicationContext(), my_bids.class));
                activity.finish();
            } break;
            case 4: {
                // Index 4 starts nothing and only closes this screen, showing whatever is beneath
                // it.
                activity.finish();
            } break;
            default: {
                Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(activity.getApplicationContext()));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } break;
        }
    }
}
