/*
 * Click handler for the Wallet screen's buttons, where the index given at construction picks the
 * action. Index 0 acts as Back through onBackPressed. Indexes 1 to 5 open deposit, withdraw, game
 * history, ledger and transactions. Any other index also opens transactions.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.transactions;
import com.sara777.androidmatkaa.withdraw;

public final class WalletNavListener implements View.OnClickListener {
    public final int index;
    public final Wallet wallet;
    public WalletNavListener(Wallet wallet, int index) {
        this.index = index;
        this.wallet = wallet;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        Wallet screen = this.wallet;
        switch (index) {
            case 0:
                // Going through onBackPressed lets the activity's own back handling decide what
                // Back does, rather than calling finish directly.
                screen.onBackPressed();
                return;
            case 1:
                // Intent.FLAG_ACTIVITY_NEW_TASK is set on every screen launch below.
                screen.startActivity(new Intent(screen, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 2:
                screen.startActivity(new Intent(screen, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 3:
                screen.startActivity(new Intent(screen, GameHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 4:
                screen.startActivity(new Intent(screen, ledger.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 5:
                screen.startActivity(new Intent(screen, transactions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Index 5 and the default share the transactions target, so an unmapped index still
            // opens a screen instead of doing nothing.
            default:
                screen.startActivity(new Intent(screen, transactions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
