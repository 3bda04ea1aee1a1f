package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.single_bet;

/**
 * Buttons of DelhiGames: kind 0 closes the screen, 1 opens single betting, any other kind opens
 * jodi betting.
 */
public final class GameStartListener implements View.OnClickListener {
    public final int kind;
    public final DelhiGames activity;

    public GameStartListener(DelhiGames delhiGames, int i) {
        this.kind = i;
        this.activity = delhiGames;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                DelhiGames delhiGames = this.activity;
                delhiGames.fillSingleNumbers();
                // Only the single game gets open_av set to "1".
                delhiGames.startActivity(new Intent(delhiGames, single_bet.class).putExtra("market", delhiGames.market).putExtra("list", delhiGames.numbers).putExtra("game", "single").putExtra("open_av", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                DelhiGames delhiGames2 = this.activity;
                // Clearing first keeps single numbers out of the jodi list passed on.
                delhiGames2.numbers.clear();
                delhiGames2.fillJodiNumbers();
                delhiGames2.startActivity(new Intent(delhiGames2, single_bet.class).putExtra("market", delhiGames2.market).putExtra("list", delhiGames2.numbers).putExtra("game", "jodi").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
