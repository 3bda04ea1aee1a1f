/*
 * Reacts to a tap on one row of a MarketAdapter list, reading the row's entries from the adapter's
 * titles and results lists at the position fixed at construction. Mode 0 opens the DelhiGames
 * screen for that row; any other mode inflates the market_close_starline layout into a dialog
 * filled from the same row.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.DelhiGames;

import newps.classic.R;

public final class MarketClickListener implements View.OnClickListener {
    public final MarketAdapter adapter;
    public final int mode;
    public final int position;

    public MarketClickListener(MarketAdapter marketAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = marketAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        MarketAdapter marketAdapter = this.adapter;
        switch (mode) {
            case 0:
                // The row's title goes out as the "market" extra and its results entry as the
                // "timing" extra, with FLAG_ACTIVITY_NEW_TASK set on the intent before
                // startActivity.
                marketAdapter.context.startActivity(new Intent(marketAdapter.context, DelhiGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("market", (String) marketAdapter.titles.get(position)).putExtra("timing", (String) marketAdapter.results.get(position)));
                return;
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(marketAdapter.context);
                View dialogView = LayoutInflater.from(marketAdapter.context).inflate(R.layout.market_close_starline, null);
                TextView openResultView = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBidView = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView marketNameView = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submitView = (TextView) dialogView.findViewById(R.id.submit);
                marketNameView.setText((CharSequence) marketAdapter.titles.get(position));
                openResultView.setText((CharSequence) marketAdapter.results.get(position));
                // The open result and open bid views both show the same results entry for this
                // row.
                openBidView.setText((CharSequence) marketAdapter.results.get(position));
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // The submit listener is attached after show() and receives the shown dialog with
                // mode 2; setCancelable(true) above also lets the user back out of the dialog
                // without tapping submit.
                submitView.setOnClickListener(new BetDialogDismissListener(dialog, 2));
                return;
        }
    }
}
