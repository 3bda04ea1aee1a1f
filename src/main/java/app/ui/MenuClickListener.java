/*
 * Opens one of MainActivity's side screens on click, with kind choosing the target. Kinds 0 to 3
 * and any unlisted kind open Notifications, 4 and 5 open deposit_money, 6 opens withdraw and 7
 * opens profile.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.profile;
import com.sara777.androidmatkaa.withdraw;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values outside 0 to 7 fall to the default branch and open
     * Notifications rather than failing.
     */
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No branch adds extras, so each target screen starts from here without arguments.
        switch (this.kind) {
            case 0:
                // The activity itself serves as the Context for both the Intent and the launch, so
                // the new screen's component resolves in this app's package.
                Context context2 = this.activity;
                // FLAG_ACTIVITY_NEW_TASK is set on every launch here.
                context2.startActivity(new Intent(context2, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                Context context3 = this.activity;
                context3.startActivity(new Intent(context3, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 2:
                Context context4 = this.activity;
                context4.startActivity(new Intent(context4, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 3:
                Context context5 = this.activity;
                context5.startActivity(new Intent(context5, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 4:
                Context context6 = this.activity;
                // Kinds 4 and 5 build the same intent to deposit_money.
                context6.startActivity(new Intent(context6, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 5:
                Context context7 = this.activity;
                context7.startActivity(new Intent(context7, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 6:
                Context context8 = this.activity;
                // Kind 6 opens withdraw without any balance or amount extras.
                context8.startActivity(new Intent(context8, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 7:
                Context context9 = this.activity;
                context9.startActivity(new Intent(context9, profile.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                Context context10 = this.activity;
                context10.startActivity(new Intent(context10, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
