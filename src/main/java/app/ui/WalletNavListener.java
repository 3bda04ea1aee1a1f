package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.transactions;
import com.sara777.androidmatkaa.withdraw;

/**
 * Click handler for the wallet screen; index picks the action: 0 goes back, 1 to 4 open one screen
 * each, and 5 or any other value opens transactions.
 */
public final class WalletNavListener implements View.OnClickListener {
    public final int index;
    public final Wallet wallet;
    public WalletNavListener(Wallet owner, int i) {
        this.index = i;
        this.wallet = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        Wallet wlt1 = this.wallet;
        switch (i) {
            case 0:
                wlt1.onBackPressed();
                return;
            case 1:
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, the same on every screen launch
                // below.
                wlt1.startActivity(new Intent(wlt1, deposit_money.class).setFlags(268435456));
                return;
            case 2:
                wlt1.startActivity(new Intent(wlt1, withdraw.class).setFlags(268435456));
                return;
            case 3:
                wlt1.startActivity(new Intent(wlt1, GameHistory.class).setFlags(268435456));
                return;
            case 4:
                wlt1.startActivity(new Intent(wlt1, ledger.class).setFlags(268435456));
                return;
            case 5:
                wlt1.startActivity(new Intent(wlt1, transactions.class).setFlags(268435456));
                return;
            default:
                wlt1.startActivity(new Intent(wlt1, transactions.class).setFlags(268435456));
                return;
        }
    }
}
