/*
 * Routes clicks on the deposit screen to one action chosen by the code passed at construction.
 * Codes 0, 6 and 7 call payWithApp, and 4, 5 and 8 call payWithGateway, each with a fixed key.
 * Codes 1 to 3 open manual_deposit, passing the typed amount only for code 1. Code 9 plays a video
 * from a stored link in a full-screen dialog, and any other code acts as back.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.manual_deposit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DepositClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values outside 0 to 9 fall to the default back action.
     */
    public final int action;
    public final deposit_money depositScreen;

    public DepositClickListener(deposit_money screen, int action) {
        this.action = action;
        this.depositScreen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                depositScreen.payWithApp("paytm");
                break;
            }
            case 1: {
                if (depositScreen.isAmountValid()) {
                    // The amount is sent only when it
                    // validates; otherwise the click does nothing.
                    depositScreen.startActivity(new Intent(depositScreen, manual_deposit.class).putExtra("amount", depositScreen.amountInput.getText().toString()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            }
            case 2: {
                // Codes 2 and 3 open the manual deposit screen with no amount extra, so no
                // validation runs first.
                depositScreen.startActivity(new Intent(depositScreen, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 3: {
                depositScreen.startActivity(new Intent(depositScreen, manual_deposit.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
            case 4: {
                depositScreen.payWithGateway("upigateway");
                break;
            }
            case 5: {
                depositScreen.payWithGateway("imbgateway");
                break;
            }
            case 6: {
                depositScreen.payWithApp("gpay");
                break;
            }
            case 7: {
                depositScreen.payWithApp("phonepe");
                break;
            }
            case 8: {
                depositScreen.payWithGateway("payfromupigateway");
                break;
            }
            case 9: {
                // If no link is stored, the empty default contains none of the three markers, so
                // no id is found and no player opens.
                String videoLink = depositScreen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("deposit_video_link", "");
                // JavaScript is enabled because the embedded player page is loaded into this view.
                WebView webView = new WebView(depositScreen);
                webView.getSettings().setJavaScriptEnabled(true);
                // Extracts the video id from a watch, videos or embed link
                Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#&?]*").matcher(videoLink);
                // Takes the text after "watch?v=", "/videos/" or "embed/" up to #, & or ?, so
                // ".../watch?v=abc123&t=5" gives "abc123". With no match, videoId is null and
                // no player is opened.
                String videoId = matcher.find() ? matcher.group() : null;
                if (videoId == null) {
                    break;
                }
                // The extracted id is placed into the embed player URL with autoplay turned on.
                webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1&rel=0");
                // A full-screen, title-less theme is used, and because the dialog is cancelable
                // the back key dismisses it.
                Dialog dialog = new Dialog(this.depositScreen, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setCancelable(true);
                dialog.setContentView(webView);
                dialog.show();
                break;
            }
            default: {
                // Any unlisted code behaves like pressing the system back button.
                depositScreen.onBackPressed();
                break;
            }
        }
    }
}
