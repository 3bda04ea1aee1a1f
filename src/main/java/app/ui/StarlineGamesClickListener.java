package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;
import com.sara777.androidmatkaa.starline_games;

import java.util.ArrayList;

/**
 * Opens a starline game screen; index picks the game. Each case fills the shared numbers list
 * right before the launch, because every game reuses the same list.
 */
public final class StarlineGamesClickListener implements View.OnClickListener {
    public final int index;
    public final starline_games starlineGames;
    public StarlineGamesClickListener(starline_games starlineGames, int index) {
        this.index = index;
        this.starlineGames = starlineGames;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 closes the screen; 8 and above fall to the default, which opens OddEven.
        switch (this.index) {
            case 0:
                this.starlineGames.finish();
                return;
            case 1:
                starline_games g1 = this.starlineGames;
                g1.fillSingleDigits();
                g1.startActivity(new Intent(g1, SpDpTp.class)
                        .putExtra("market", g1.market)
                        .putExtra("list", g1.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", g1.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 2:
                starline_games g2 = this.starlineGames;
                g2.fillSinglePatti();
                g2.startActivity(new Intent(g2, SpMotor.class)
                        .putExtra("market", g2.market)
                        .putExtra("list", g2.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", g2.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 3:
                starline_games g3 = this.starlineGames;
                g3.fillSingleDigits();
                g3.startActivity(new Intent(g3, single_bet.class)
                        .putExtra("market", g3.market)
                        .putExtra("list", g3.numbers)
                        .putExtra("game", "single")
                        .putExtra("timing", g3.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 4:
                starline_games g4 = this.starlineGames;
                g4.fillDoublePatti();
                g4.startActivity(new Intent(g4, single_panna_bulk.class)
                        .putExtra("market", g4.market)
                        .putExtra("list", g4.numbers)
                        .putExtra("game", "doublepatti")
                        .putExtra("timing", g4.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 5:
                starline_games g5 = this.starlineGames;
                g5.fillSinglePatti();
                g5.startActivity(new Intent(g5, single_bet.class)
                        .putExtra("market", g5.market)
                        .putExtra("list", g5.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", g5.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 6:
                starline_games g6 = this.starlineGames;
                g6.fillDoublePatti();
                g6.startActivity(new Intent(g6, single_bet.class)
                        .putExtra("market", g6.market)
                        .putExtra("list", g6.numbers)
                        .putExtra("game", "doublepatti")
                        .putExtra("timing", g6.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            // Triple patti needs the ten repeated-digit numbers, 000 through 999, so the list is
            // refilled here in place.
            case 7:
                starline_games g7 = this.starlineGames;
                ArrayList numbers = g7.numbers;
                numbers.clear();
                numbers.add("000");
                numbers.add("111");
                numbers.add("222");
                numbers.add("333");
                androidx.fragment.app.UiHelper.addFour(numbers, "444", "555", "666", "777");
                numbers.add("888");
                numbers.add("999");
                g7.startActivity(new Intent(g7, single_bet.class)
                        .putExtra("market", g7.market)
                        .putExtra("list", g7.numbers)
                        .putExtra("game", "tripepatti")
                        .putExtra("timing", g7.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            default:
                starline_games g8 = this.starlineGames;
                g8.fillSingleDigits();
                g8.startActivity(new Intent(g8, OddEven.class)
                        .putExtra("market", g8.market)
                        .putExtra("list", g8.numbers)
                        .putExtra("game", "single")
                        .putExtra("timing", g8.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
        }
    }
}
