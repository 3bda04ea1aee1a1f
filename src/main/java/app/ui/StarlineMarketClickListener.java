/*
 * Handles taps on one row of the starline market list, using the adapter's context and lists at
 * the row's position. An open row launches starline_games in a new task with the row's title and
 * time. A closed row inflates the closed-market layout, fills it from the same position and shows
 * it as a cancelable dialog with a transparent window background. The dialog's submit button is
 * wired to a BetDialogDismissListener that holds that dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.starline_games;

import newps.classic.R;

/**
 * Starline market row click: type 0 opens the game screen, and any other type shows the
 * market-closed dialog.
 */
public final class StarlineMarketClickListener implements View.OnClickListener {
    /**
     * Zero selects the game screen; every other value, negatives included, shows the closed
     * dialog.
     */
    public final int type;
    public final MarketAdapter adapter;
    /**
     * Captured when the listener is built; the lists are read at this index only when the tap
     * happens.
     */
    public final int position;

    /**
     * Argument order is adapter, position, type, which differs from the field order.
     */
    public StarlineMarketClickListener(MarketAdapter marketAdapter, int position, int type) {
        this.type = type;
        this.adapter = marketAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MarketAdapter marketAdapter = this.adapter;
                // position must be a valid index into both titles and times; they are passed as
                // "market" and "timing" in a new task.
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, starline_games.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("market", (String) marketAdapter.titles.get(this.position)).putExtra("timing", (String) marketAdapter.times.get(this.position)));
                return;
            default:
                MarketAdapter closedAdapter = this.adapter;
                AlertDialog.Builder builder = new AlertDialog.Builder(closedAdapter.context);
                // Inflated with a null parent, so the layout root's own layout parameters are not
                // applied.
                View dialogView = LayoutInflater.from(closedAdapter.context).inflate(R.layout.market_close_starline, null);
                TextView openResultView = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBidView = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView marketNameView = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submitView = (TextView) dialogView.findViewById(R.id.submit);
                // The dialog's texts come from the row at position; each list must hold a
                // CharSequence there or the cast throws.
                marketNameView.setText((CharSequence) closedAdapter.openFlags.get(this.position));
                // The same times entry fills both the open-result and open-bid fields.
                openResultView.setText((CharSequence) closedAdapter.times.get(this.position));
                openBidView.setText((CharSequence) closedAdapter.times.get(this.position));
                builder.setView(dialogView);
                // Back press cancels this dialog; getWindow() is used between create() and show().
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                // Clears the window background so that only the inflated layout's own background
                // shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                submitView.setOnClickListener(new BetDialogDismissListener(dialog, 4));
                return;
        }
    }
}
