package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sara777.androidmatkaa.betting;
import com.sara777.androidmatkaa.crossing;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.starline_timings;

import androidx.recyclerview.widget.RecyclerView;

import app.bets.BetScreens;
import app.handlers.BetListAdapter;

/**
 * Item click routing for three adapters: copying a UPI ID, opening the bidding screen
 * for a market, and opening the starline timings of a market.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * The mode sets both the action and the type the adapter is cast to: 0 InfoAdapter, 1
     * MarketAdapter, any other MarketListAdapter. A mismatched pair throws ClassCastException.
     */
    public final int mode;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    /** Called by a bid-list row's remove control (ConfirmClick kind 0): the bid at position goes. */
    public void onItemClick(int position) {
        BetScreens.remove((BetListAdapter) adapter, position);
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: copyUpiId(); break;
            case 1: navigateMarket(); break;
            default: openStarlineTimings(); break;
        }
    }

    /** Copies the tapped UPI ID to the clipboard. */
    private void copyUpiId() {
        InfoAdapter infoAdapter = (InfoAdapter) adapter;
        ClipboardManager clipboard =
                (ClipboardManager) infoAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // position indexes upiIds, so it must be within that list's bounds.
        ClipData clip = ClipData.newPlainText("UPI ID", (CharSequence) infoAdapter.upiIds.get(position));
        clipboard.setPrimaryClip(clip);
        Toast.makeText(infoAdapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /** Market item click → route to the bidding screen matching the game. */
    private void navigateMarket() {
        MarketAdapter marketAdapter = (MarketAdapter) adapter;
        // Switches on marketAdapter.ids as a String, and a null value throws NullPointerException. Three
        // named games get their own screens and anything else opens betting.
        switch ((String) marketAdapter.ids) {
            case "fullsangam":
                // Spaces in the market title become underscores, e.g. "A B" becomes "A_B". The
                // game id and timing list are passed unchanged.
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, fullsangam.class)
                        .putExtra("market", ((String) marketAdapter.titles.get(position)).replace(" ", "_"))
                        .putExtra("list", marketAdapter.times)
                        .putExtra("game", (String) marketAdapter.ids)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "halfsangam":
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, halfsangam.class)
                        .putExtra("market", ((String) marketAdapter.titles.get(position)).replace(" ", "_"))
                        .putExtra("list", marketAdapter.times)
                        .putExtra("game", (String) marketAdapter.ids)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "crossing":
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, crossing.class)
                        .putExtra("market", ((String) marketAdapter.titles.get(position)).replace(" ", "_"))
                        .putExtra("list", marketAdapter.times)
                        .putExtra("game", (String) marketAdapter.ids)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, betting.class)
                        .putExtra("market", ((String) marketAdapter.titles.get(position)).replace(" ", "_"))
                        .putExtra("list", marketAdapter.times)
                        .putExtra("game", (String) marketAdapter.ids)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    /** Starline market item click → open starline timings for the chosen market. */
    private void openStarlineTimings() {
        MarketListAdapter marketListAdapter = (MarketListAdapter) adapter;
        // No NEW_TASK flag is set here, so marketListAdapter.context needs to be an Activity for this start to
        // work.
        marketListAdapter.context.startActivity(new Intent(marketListAdapter.context, starline_timings.class)
                .putExtra("market", (String) marketListAdapter.items.get(position)));
    }
}
