/*
 * Handles clicks on the main screen's menu items, chosen by the mode given at construction. Modes
 * 0 to 7 start other activities, two of them with a fixed market extra; mode 8 flips dark mode,
 * saves the choice and recreates the activity; mode 9 toggles resultSwitch; mode 10 and any other
 * value open the URL from DialogHelper.getWhatsappUrl with a VIEW intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.withdraw;

import androidx.appcompat.app.AppCompatDelegate;

public final class MainMenuClickListener implements View.OnClickListener
{
    public final int mode;
    public final MainActivity activity;
    public MainMenuClickListener(MainActivity activity,int mode)
    {
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v)
    {
        int mode=this.mode;
        MainActivity activity=this.activity;
        switch (mode)
        {
            case 0:
                activity.startActivity(new Intent(activity, rate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 1:
                activity.startActivity(new Intent(activity, deposit_money.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2:
                activity.startActivity(new Intent(activity, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 3:
                activity.startActivity(new Intent(activity, WithdrawDetails.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                // Modes 4 and 5 lead to the same activity, howot, with no extras.
                activity.startActivity(new Intent(activity, howot.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 5:
                activity.startActivity(new Intent(activity, howot.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 6:
                // Modes 6 and 7 pass a fixed market name as the market extra, TWENTY JACKPOT to
                // DelhiJodiMarkets and TWENTY STARLINE to starline_timings.
                activity.startActivity(new Intent(activity, DelhiJodiMarkets.class).putExtra("market", "TWENTY JACKPOT").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 7:
                activity.startActivity(new Intent(activity, starline_timings.class).putExtra("market", "TWENTY STARLINE").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 8:
                // toggles dark mode and stores the choice
                if (activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("dark_mode", "0").equals("1")) {
                    // Stored value 1 means dark mode is on, so this branch sets night mode off (1
                    // is MODE_NIGHT_NO), unchecks the switch and saves 0; a missing value reads as
                    // 0 and takes the path below, which sets 2, MODE_NIGHT_YES.
                    AppCompatDelegate.setDefaultNightMode(1);
                    activity.darkModeSwitch.setChecked(false);
                    activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("dark_mode", "0").apply();
                    // recreate rebuilds the activity so the new night mode takes effect; the
                    // return ends the handler just as the break does in the other path.
                    activity.recreate();
                    return;
                }
                AppCompatDelegate.setDefaultNightMode(2);
                activity.darkModeSwitch.setChecked(true);
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("dark_mode", "1").apply();
                activity.recreate();
                break;
            case 9:
                SwitchCompat switchCompat = activity.resultSwitch;
                // Inverts the switch's checked state; setChecked notifies any checked-change
                // listener on it just as a tap would.
                switchCompat.setChecked(!switchCompat.isChecked());
                break;
            case 10:
                // Case 10 and default do the same thing; Intent("android.intent.action.VIEW")
                // names the same action as Intent.ACTION_VIEW.
                Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(activity.getApplicationContext()));

                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            default:
                Uri whatsappUri = Uri.parse(DialogHelper.getWhatsappUrl(activity.getApplicationContext()));

                activity.startActivity(new Intent(Intent.ACTION_VIEW, whatsappUri));
        }
    }
}
