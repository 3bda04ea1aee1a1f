/*
 * Navigation handler for the funds screen; the type set at construction maps a click to one
 * destination. Type 0 goes to the back action. Types 1 to 4 open a screen and then finish funds.
 * Type 5 opens the URL from DialogHelper.getWhatsappUrl with a VIEW intent. Types 6 to 13 and the
 * default start a screen with FLAG_ACTIVITY_NEW_TASK and leave funds open. Some types lead to the
 * same screen (6 and 12 to deposit_money, 7 and 13 to withdraw), so either number gives the same
 * result.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.transactions;
import com.sara777.androidmatkaa.withdraw;

public final class FundsNavListener implements View.OnClickListener {
  public final int type;
  public final funds activity;

  public FundsNavListener(funds screen, int type) {
    this.type = type;
    this.activity = screen;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        // Going through onBackPressed means any back handling the activity defines also runs.
        this.activity.onBackPressed();
        return;
      case 1: {
        funds screen = this.activity;
        // finish() after the start removes funds, so back does not return to it.
        screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
        screen.finish();
        return;
      }
      case 2: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen.getApplicationContext(), passbook.class));
        screen.finish();
        return;
      }
      case 3: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen.getApplicationContext(), GameHistory.class));
        screen.finish();
        return;
      }
      case 4: {
        funds screen = this.activity;
        // Starts a new funds instance and finishes this one, which reloads the screen from
        // scratch.
        screen.startActivity(new Intent(screen.getApplicationContext(), funds.class));
        screen.finish();
        return;
      }
      case 5: {
        String whatsappUrl = DialogHelper.getWhatsappUrl(this.activity.getApplicationContext());
        // Uri.parse takes whatever string DialogHelper returns. startActivity throws
        // ActivityNotFoundException if no installed app handles the VIEW action for that URI.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(whatsappUrl)));
        return;
      }
      case 6: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 7: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 8: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 9: {
        funds screen = this.activity;
        // Puts "deposit" in the "type" extra. Case 10 passes "withdraw" the same way to
        // WithdrawRequests.
        screen.startActivity(new Intent(screen, transactions.class).putExtra("type", "deposit").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 10: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, WithdrawRequests.class).putExtra("type", "withdraw").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 11: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, bank_history.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 12: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      case 13: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
      // Any type outside 0 to 13 ends up here and opens DepositHistory.
      default: {
        funds screen = this.activity;
        screen.startActivity(new Intent(screen, DepositHistory.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return;
      }
    }
  }
}
