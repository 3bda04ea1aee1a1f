/*
 * Starts one of the DelhiGames screen's game activities when a view is clicked, chosen by the mode
 * given to the constructor. Modes 0 to 3 empty the screen's shared betList, call prepareJodiGame,
 * and launch a jodi-style activity with the market, a game name, that list and open_av set to 1;
 * any other mode calls prepareSingleGame and opens OddEven with game set to single. Each launch
 * uses FLAG_ACTIVITY_NEW_TASK.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;

import java.util.ArrayList;

public final class GameOpenListener implements View.OnClickListener
{
    public final int mode;
    public final DelhiGames games;
    public GameOpenListener(DelhiGames games,int mode)
    {
        this.mode=mode;
        this.games=games;
    }
    @Override
    public final void onClick(View v)
    {
        int mode=this.mode;
        DelhiGames games=this.games;
        switch (mode)
        {
            case 0:
                // betList is the screen's own list, not a copy, so clear empties the list the
                // DelhiGames instance holds, and that same object is then put in the intent.
                ArrayList jodiBulkList = games.betList;
                jodiBulkList.clear();
                // prepareJodiGame runs after the clear, so the list handed to the activity is
                // whatever that call leaves in it.
                games.prepareJodiGame();
                games.startActivity(new Intent(games, jodi_bulk.class).putExtra("market", games.market).putExtra("game", "jodi").putExtra("list", jodiBulkList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
            case 1:
                ArrayList digitJodiList = games.betList;
                digitJodiList.clear();
                games.prepareJodiGame();
                games.startActivity(new Intent(games, digit_based_jodi.class).putExtra("market", games.market).putExtra("game", "jodi").putExtra("list", digitJodiList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
            case 2:
                ArrayList groupJodiList = games.betList;
                groupJodiList.clear();
                games.prepareJodiGame();
                games.startActivity(new Intent(games, group_jodi.class).putExtra("market", games.market).putExtra("game", "jodi").putExtra("list", groupJodiList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
            case 3:
                ArrayList redBracketList = games.betList;
                redBracketList.clear();
                games.prepareJodiGame();
                // Same steps as the other jodi cases, but the game extra is Red Bracket rather
                // than jodi.
                games.startActivity(new Intent(games, RedBracket.class).putExtra("market", games.market).putExtra("game", "Red Bracket").putExtra("list", redBracketList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
            default:
                // prepareSingleGame refills betList with the digits alone; game is "single".
                games.prepareSingleGame();
                Intent intent = new Intent(games, OddEven.class) ;
                intent.putExtra("open_av", "1");
                games.startActivity(intent.putExtra("market", games.market).putExtra("list", games.betList).putExtra("game", "single").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
