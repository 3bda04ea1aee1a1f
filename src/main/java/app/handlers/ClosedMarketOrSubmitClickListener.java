/*
 * One click listener class serving two roles, picked by kind. With kind 19, target is a
 * MarketAdapter and a tap on a closed market row shows a dialog with that row's title and result.
 * With any other kind, target is the betting screen: the grid amounts are copied into the screen's
 * shared bid lists and, when the wallet covers the total, the confirm dialog opens with this
 * listener as its owner.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.betting;

import java.util.ArrayList;

import app.bets.BetScreens;
import app.ui.DialogDismissListener;
import app.ui.MarketAdapter;
import newps.classic.R;

/**
 * App-side click listeners: kind 19 is a closed bazar row of a
 * MarketAdapter, any other kind the submit button of the betting screen.
 */
public final class ClosedMarketOrSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClosedMarketOrSubmitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 19 casts target to betting, so a different target throws
        // ClassCastException.
        switch (kind) {
            case 19:
                showMarketClosed(view);
                return;
            default:
                confirmBets();
        }
    }

    /** Shows the market_close dialog for the clicked row. */
    private void showMarketClosed(View view) {
        MarketAdapter adapter = (MarketAdapter) target;
        View row = view;
        // Walks up from the tapped view to the RecyclerView's direct child, so a tap on a nested
        // view still finds its row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        int position = ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
        View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.market_close, null);
        // The same result string fills all four result and bid fields of the dialog.
        String result = (String) adapter.results.get(position);
        ((TextView) dialogView.findViewById(R.id.market_name)).setText((String) adapter.titles.get(position));
        ((TextView) dialogView.findViewById(R.id.open_result)).setText(result);
        ((TextView) dialogView.findViewById(R.id.open_bid)).setText(result);
        ((TextView) dialogView.findViewById(R.id.close_result)).setText(result);
        ((TextView) dialogView.findViewById(R.id.close_bid)).setText(result);
        // Cancelable, so back or an outside tap closes it as well as the submit button.
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(adapter.context), dialogView, true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialogView.findViewById(R.id.submit).setOnClickListener(new DialogDismissListener(dialog, 19));
    }

    /** Collects the grid rows with an amount and opens the bet confirm dialog. */
    private void confirmBets() {
        betting screen = (betting) target;
        ArrayList<String> numbers = screen.numberList;
        ArrayList<String> amounts = screen.amountList;
        ArrayList<String> types = screen.sessionList;
        // The screen's lists are cleared and rebuilt on every tap, so a second tap does not double
        // the bids.
        numbers.clear();
        amounts.clear();
        types.clear();
        // Stops at the end of the shorter list, so a grid with fewer amounts than numbers cannot
        // throw.
        for (int i = 0; i < screen.list.size() && i < screen.gridAmounts.size(); i++) {
            String amount = screen.gridAmounts.get(i);
            // Empty and "0" entries are skipped: numbers 10, 11, 12 with amounts "50", "", "0"
            // give just number 10 with amount 50.
            if (!amount.isEmpty() && !amount.equals("0")) {
                numbers.add(screen.list.get(i));
                amounts.add(amount);
                // Jodi bets get an empty session; other games get "OPEN" when sessionType is 0 and
                // "CLOSE" for any other value.
                types.add(screen.game.equals("jodi") ? "" : screen.sessionType == 0 ? "OPEN" : "CLOSE");
            }
        }
        // The wallet is checked against the screen's totalAmount field as the screen keeps it, and
        // nothing opens when no row has an amount.
        if (!numbers.isEmpty() && BetScreens.walletCovers(screen, screen.totalAmount)) {
            BetScreens.confirm(screen, screen.market, numbers, amounts, types, screen.totalAmount, this, 12);
        }
    }
}
