/*
 * Handles navigation clicks on the my_bids screen, with the kind fixed at construction choosing
 * the action. Kind 0 goes back, kinds 1 to 4 open a main screen and finish my_bids, and kind 5
 * opens a WhatsApp link from DialogHelper. The remaining kinds open game or result history with a
 * "type" extra and, for wins, a "filter" extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final my_bids activity;

    public NavClickListener(my_bids activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        my_bids activity = this.activity;
        switch (kind) {
            case 0:
                // Delegates to the activity's back handling, so it behaves like the system back
                // button.
                activity.onBackPressed();
                return;
            case 1:
                // The intent is built with the application context but launched from the activity,
                // so no new-task flag is needed. finish then removes my_bids from the back stack.
                Context applicationContext = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext, MainActivity.class));
                activity.finish();
                return;
            case 2:
                Context applicationContext2 = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext2, passbook.class));
                activity.finish();
                return;
            case 3:
                Context applicationContext3 = activity.getApplicationContext();
                // Kind 3 starts a fresh my_bids and finishes the current one, which reloads the
                // screen.
                activity.startActivity(new Intent(applicationContext3, my_bids.class));
                activity.finish();
                return;
            case 4:
                Context applicationContext4 = activity.getApplicationContext();
                activity.startActivity(new Intent(applicationContext4, funds.class));
                activity.finish();
                return;
            case 5:
                // The URL from DialogHelper is opened with ACTION_VIEW, so the system picks the
                // app that handles it, and my_bids stays open underneath.
                String whatsappUrl = DialogHelper.getWhatsappUrl(activity.getApplicationContext());
                Uri uri = Uri.parse(whatsappUrl);
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            // Cases 6 to 8 open history filtered to wins, 9
            // to 11 open results, and 12, 13 and default open unfiltered history for the market
            // type in "type".
            case 6:
                // These launches use the activity as context and still set FLAG_ACTIVITY_NEW_TASK.
                // Unlike kinds 1 to 4, they do not finish my_bids.
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "main").putExtra("filter", "win").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 7:
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "starline").putExtra("filter", "win").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 8:
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "jackpot").putExtra("filter", "win").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 9:
                // Result history takes only "type"; no "filter" extra is sent.
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "main").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 10:
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 11:
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 12:
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "main").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 13:
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Kind 14 and any unlisted kind land here and open unfiltered jackpot history.
            default:
                activity.startActivity(new Intent(activity, GameHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
