/*
 * Gates bet submission from SpDpTp on the screen's own state, read at tap time. The empty-list
 * test runs first, so walletCovers is never called when there are no bids. The listener passes
 * itself to BetScreens.confirm together with the screen's number, amount and session lists.
 */
package app.ui;

import android.view.View;

import com.sara777.androidmatkaa.SpDpTp;

import app.bets.BetScreens;

/**
 * Submit button of SpDpTp: checks the bids and the wallet, then shows the bet confirm dialog whose
 * submit is ConfirmClick kind 10.
 */
public final class SpDpTpSubmitListener implements View.OnClickListener {
    public final SpDpTp activity;

    public SpDpTpSubmitListener(SpDpTp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SpDpTp screen = this.activity;
        if (!screen.numberList.isEmpty() && BetScreens.walletCovers(screen, screen.totalAmount)) {
            BetScreens.confirm(screen, screen.market, screen.numberList, screen.amountList, screen.sessionList,
                    screen.totalAmount, this, 10);
        }
    }
}
