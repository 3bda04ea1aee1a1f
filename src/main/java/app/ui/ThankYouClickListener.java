/*
 * Leaves the thank-you screen on click, going to the games screen for the current market or to the
 * main screen when there is no market. The default case and case 1 run the same steps, so the
 * action code does not change the outcome.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.thankyou;

public final class ThankYouClickListener
        implements View.OnClickListener {
    /**
     * Chooses the case in onClick; every value leads to the same navigation.
     */
    public final int action;
    public final thankyou activity;

    public ThankYouClickListener(thankyou screen, int action) {
        this.action = action;
        this.activity = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default:
                thankyou screen = this.activity;
                Intent intent;
                // An empty market opens MainActivity with no extras. Otherwise games receives
                // is_open, is_close and market from this screen. market must not be null, or
                // equals throws.
                if (screen.market.equals("")) {
                    intent = new Intent(screen, MainActivity.class);
                } else {
                    intent = new Intent(screen, games.class);
                    intent.putExtra("is_open", screen.isOpen);
                    intent.putExtra("is_close", screen.isClose);
                    intent.putExtra("market", screen.market);
                }
                // The target is started with FLAG_ACTIVITY_NEW_TASK and this screen is finished
                // right after, so Back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
                screen.finish();
                return;
            // Same steps as the default case, with the same extras and flag.
            case 1:
                thankyou thankyouScreen = this.activity;
                Intent nextIntent;
                if (thankyouScreen.market.equals("")) {
                    nextIntent = new Intent(thankyouScreen, MainActivity.class);
                } else {
                    nextIntent = new Intent(thankyouScreen, games.class);
                    nextIntent.putExtra("is_open", thankyouScreen.isOpen);
                    nextIntent.putExtra("is_close", thankyouScreen.isClose);
                    nextIntent.putExtra("market", thankyouScreen.market);
                }
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                thankyouScreen.startActivity(nextIntent);
                thankyouScreen.finish();
                return;
        }
    }
}
