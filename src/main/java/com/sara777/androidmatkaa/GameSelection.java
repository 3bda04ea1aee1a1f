/*
 * Builds a grid of game tiles for one market. Each tile carries a ready-made Intent for the screen
 * it stands for. onCreate first copies the market, is_open and timing extras into fields, because
 * bet() reads those fields when it builds each tile's Intent. It then builds the digit lists, adds
 * the three jodi tiles only while the market is open, and hands the list and this activity to
 * ItemListAdapter.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.ClickDispatcher;
import app.ui.GameSelectionItem;
import app.ui.ItemListAdapter;
import newps.classic.R;
import video.render.DispatchTask;

/** The games of one market as a grid; a tile opens that game's bet screen. */
public class GameSelection extends AppCompatActivity {
    /**
     * Filled once in onCreate from the launching intent. A missing extra leaves the field null,
     * and the null is passed on into every bet Intent.
     */
    String market;
    String isOpen;
    String timing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameselection);
        // These three reads must come before any bet(...) call below; otherwise the Intents would
        // capture null fields.
        market = getIntent().getStringExtra("market");
        isOpen = getIntent().getStringExtra("is_open");
        timing = getIntent().getStringExtra("timing");
        ((TextView) findViewById(R.id.title)).setText(market);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher(11, this));
        // registerForActivityResult has to be called during onCreate, before the activity is
        // started. The launcher it returns is not kept here.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchTask(15, this));

        // numbers(10, "%d") gives "0".."9" and numbers(100, "%02d") gives "00".."99". Each list
        // object is reused by several tiles.
        ArrayList<String> singles = numbers(10, "%d");
        ArrayList<String> jodis = numbers(100, "%02d");
        ArrayList<GameSelectionItem> items = new ArrayList<>();
        items.add(new GameSelectionItem(R.drawable.area2_game, "Single Digit", bet(single_bet.class, "single", singles)));
        items.add(new GameSelectionItem(R.drawable.area2_game, "Single Bulk", bet(main_bulk.class, "single", singles)));
        items.add(new GameSelectionItem(R.drawable.area2_game, "Odd Even", bet(OddEven.class, "single", singles)));
        // Jodi bets close with the open session, as on the games screen.
        if ("1".equals(isOpen)) {
            // The constant-first equals treats a missing is_open extra as closed, so a null value
            // hides these three tiles instead of throwing.
            items.add(new GameSelectionItem(R.drawable.area2_game, "Jodi Digit", bet(single_bet.class, "jodi", jodis)));
            items.add(new GameSelectionItem(R.drawable.area2_game, "Jodi Bulk", bet(jodi_bulk.class, "jodi", jodis)));
            items.add(new GameSelectionItem(R.drawable.area2_game, "Group Betting", bet(BettingGroup.class, "jodi", jodis)));
        }
        // is_close, open_time and close_time are forwarded straight from this activity's own
        // intent. Only this tile uses them, so they have no fields.
        items.add(new GameSelectionItem(R.drawable.area2_game, "All Games", new Intent(this, games.class)
                .putExtra("market", market)
                .putExtra("is_open", isOpen)
                .putExtra("is_close", getIntent().getStringExtra("is_close"))
                .putExtra("open_time", getIntent().getStringExtra("open_time"))
                .putExtra("close_time", getIntent().getStringExtra("close_time"))));
        // The markets of a game (bazar) open the bet screens that only its rows start.
        items.add(new GameSelectionItem(R.drawable.area2_game, "Jodi Grid", markets("jodi", jodis)));
        // Jodi Grid and Crossing both pass the 100 jodis and differ only in the game string.
        items.add(new GameSelectionItem(R.drawable.area2_game, "Crossing", markets("crossing", jodis)));

        // items and host are assigned after construction, so both must be set before setAdapter
        // lets the list bind rows.
        ItemListAdapter adapter = new ItemListAdapter(2);
        adapter.items = items;
        adapter.host = this;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        UiHelper.setupList(3, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /** The intent of a bet screen with the extras the bet screens read. */
    Intent bet(Class<?> screen, String game, ArrayList<String> list) {
        // The is_open value is renamed open_av here, the key the bet screens read. For example,
        // bet(single_bet.class, "jodi", jodis) carries the market, game "jodi", the list of 100,
        // open_av and timing.
        return new Intent(this, screen)
                .putExtra("market", market)
                .putExtra("game", game)
                .putExtra("list", list)
                .putExtra("open_av", isOpen)
                .putExtra("timing", timing);
    }

    /** The intent of the markets of a game: one row a session (one a market for jodi), each opening the game's bet screen. */
    Intent markets(String game, ArrayList<String> list) {
        // Unlike bet(), this carries no market, open status or timing, only the game and its
        // number list.
        return new Intent(this, bazar.class).putExtra("game", game).putExtra("list", list);
    }

    /** count numbers formatted with format, e.g. (100, "%02d") gives "00".."99". */
    static ArrayList<String> numbers(int count, String format) {
        // Locale.US keeps the digits ASCII on every device locale. A count of 0 returns an empty
        // list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }
}
