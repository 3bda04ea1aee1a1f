/*
 * Click handler for the starline_games screen, where the index fixed at construction picks the
 * button's action. Index 0 closes the screen. Every other index first refills the screen's own
 * numbers list, either through one of its fill helpers or by hand. It then starts a betting screen
 * with the market, that list, a game code and the timing as extras. The list must be filled before
 * the Intent is built, which is why the fill step comes first in each case.
 */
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

public final class StarlineGamesClickListener implements View.OnClickListener {
    public final int index;
    public final starline_games starlineGames;
    public StarlineGamesClickListener(starline_games starlineGames, int index) {
        this.index = index;
        this.starlineGames = starlineGames;
    }

    @Override
    public final void onClick(View v) {
        // The cases map as follows. 1 opens SpDpTp after fillSingleDigits, and 2 opens SpMotor
        // after fillSinglePatti. 3, 5 and 6 open single_bet with single digits, single patti and
        // double patti. 4 opens single_panna_bulk with double patti, 7 opens single_bet with
        // triples, and any other index opens OddEven.
        switch (this.index) {
            case 0:
                this.starlineGames.finish();
                return;
            case 1:
                starline_games spDpTpGames = this.starlineGames;
                spDpTpGames.fillSingleDigits();
                // The ArrayList goes in as a Serializable extra. The started screen reads its own
                // copy, so later changes to numbers here do not reach it.
                spDpTpGames.startActivity(new Intent(spDpTpGames, SpDpTp.class)
                        .putExtra("market", spDpTpGames.market)
                        .putExtra("list", spDpTpGames.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", spDpTpGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 2:
                starline_games spMotorGames = this.starlineGames;
                spMotorGames.fillSinglePatti();
                spMotorGames.startActivity(new Intent(spMotorGames, SpMotor.class)
                        .putExtra("market", spMotorGames.market)
                        .putExtra("list", spMotorGames.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", spMotorGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 3:
                starline_games singleGames = this.starlineGames;
                singleGames.fillSingleDigits();
                singleGames.startActivity(new Intent(singleGames, single_bet.class)
                        .putExtra("market", singleGames.market)
                        .putExtra("list", singleGames.numbers)
                        .putExtra("game", "single")
                        .putExtra("timing", singleGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 4:
                starline_games doublePattiBulkGames = this.starlineGames;
                doublePattiBulkGames.fillDoublePatti();
                doublePattiBulkGames.startActivity(new Intent(doublePattiBulkGames, single_panna_bulk.class)
                        .putExtra("market", doublePattiBulkGames.market)
                        .putExtra("list", doublePattiBulkGames.numbers)
                        .putExtra("game", "doublepatti")
                        .putExtra("timing", doublePattiBulkGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 5:
                starline_games singlePattiGames = this.starlineGames;
                singlePattiGames.fillSinglePatti();
                singlePattiGames.startActivity(new Intent(singlePattiGames, single_bet.class)
                        .putExtra("market", singlePattiGames.market)
                        .putExtra("list", singlePattiGames.numbers)
                        .putExtra("game", "singlepatti")
                        .putExtra("timing", singlePattiGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 6:
                starline_games doublePattiGames = this.starlineGames;
                doublePattiGames.fillDoublePatti();
                doublePattiGames.startActivity(new Intent(doublePattiGames, single_bet.class)
                        .putExtra("market", doublePattiGames.market)
                        .putExtra("list", doublePattiGames.numbers)
                        .putExtra("game", "doublepatti")
                        .putExtra("timing", doublePattiGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            case 7:
                starline_games triplePattiGames = this.starlineGames;
                // The triples list is built in place: cleared, then ten entries from "000" to
                // "999" in order, with "444" to "777" added through UiHelper.addFour.
                ArrayList numbers = triplePattiGames.numbers;
                numbers.clear();
                numbers.add("000");
                numbers.add("111");
                numbers.add("222");
                numbers.add("333");
                androidx.fragment.app.UiHelper.addFour(numbers, "444", "555", "666", "777");
                numbers.add("888");
                numbers.add("999");
                triplePattiGames.startActivity(new Intent(triplePattiGames, single_bet.class)
                        .putExtra("market", triplePattiGames.market)
                        .putExtra("list", triplePattiGames.numbers)
                        .putExtra("game", "tripepatti")
                        .putExtra("timing", triplePattiGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
            // Any index above 7, or a negative one, lands here and opens OddEven with the single
            // digits.
            default:
                starline_games oddEvenGames = this.starlineGames;
                oddEvenGames.fillSingleDigits();
                oddEvenGames.startActivity(new Intent(oddEvenGames, OddEven.class)
                        .putExtra("market", oddEvenGames.market)
                        .putExtra("list", oddEvenGames.numbers)
                        .putExtra("game", "single")
                        .putExtra("timing", oddEvenGames.timing)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                return;
        }
    }
}
