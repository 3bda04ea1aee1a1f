/*
 * Handles clicks on the DelhiGames screen: kind 0 closes the screen. Kind 1 and every other kind
 * fill the screen's shared numbers list, then open single_bet with the market, that list and a
 * game type.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.single_bet;

public final class GameStartListener implements View.OnClickListener {
    public final int kind;
    public final DelhiGames activity;

    public GameStartListener(DelhiGames activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                DelhiGames singleScreen = this.activity;
                // Only this branch passes "open_av" set to "1".
                singleScreen.fillSingleNumbers();
                singleScreen.startActivity(new Intent(singleScreen, single_bet.class).putExtra("market", singleScreen.market).putExtra("list", singleScreen.numbers).putExtra("game", "single").putExtra("open_av", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                DelhiGames jodiScreen = this.activity;
                // The list is cleared before filling so that jodi entries do not add onto numbers
                // left by an earlier fill.
                jodiScreen.numbers.clear();
                jodiScreen.fillJodiNumbers();
                jodiScreen.startActivity(new Intent(jodiScreen, single_bet.class).putExtra("market", jodiScreen.market).putExtra("list", jodiScreen.numbers).putExtra("game", "jodi").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
