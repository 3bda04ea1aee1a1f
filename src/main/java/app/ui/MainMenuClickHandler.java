/*
 * Routes taps on the main screen's menu and buttons, one handler per control, by the mode it was
 * built with. Mode 0 opens the URL from DialogHelper.getWhatsappUrl. Modes 1 to 28 each start a
 * screen, open a stored or store link, share the app, log out or toggle the drawer, and any other
 * mode opens the bids list. Several modes lead to the same screen: 1 and 3 deposit, 2 and 28
 * wallet, 6 and 17 withdraw, 10 and 20 funds, 15 and 16 passbook. Group and share links come from
 * shared preferences, and logout clears activity.preferences.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.splash;
import com.sara777.androidmatkaa.withdraw;

import newps.classic.R;


/**
 * Both fields are fixed at construction, and no state is kept between taps.
 */
public final class MainMenuClickHandler implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (this.mode != 0) {
            // finalUrl is shared by the cases that open a VIEW intent.
            Uri finalUrl;
            switch (this.mode) {
                case 1:
                    activity.startActivity(
                            new Intent(activity, deposit_money.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 2:
                    activity.startActivity(
                            new Intent(activity, Wallet.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 3:
                    activity.startActivity(
                            new Intent(activity, deposit_money.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 4:
                    activity.startActivity(
                            new Intent(activity, rate.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 5: {
                    // The group link is read fresh on each tap, so a value stored later takes
                    // effect without rebuilding the handler.
                    String telegramLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                            .getString("telegram_group", "0");
                    // "0" stands for a link that was never stored, which no app can view
                    if (telegramLink.equals("0")) {
                        // Breaking out here makes the tap do nothing when no link is stored.
                        break;
                    }
                    finalUrl = Uri.parse(telegramLink);
                    // A generic VIEW intent lets the system choose the app that handles the link's
                    // scheme.
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", finalUrl));
                    break;
                }
                case 6:
                    activity.startActivity(
                            new Intent(activity, withdraw.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 7:
                    activity.startActivity(
                            new Intent(activity, Videos.class));
                    break;
                case 8:
                    activity.startActivity(
                            new Intent(activity, SubmitIdea.class));
                    break;
                case 9:
                    // Mode 9 and mode 0 open the same URL from DialogHelper.
                    String whatsappUrl = DialogHelper.getWhatsappUrl(activity.getApplicationContext());
                    finalUrl = Uri.parse(whatsappUrl);
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", finalUrl));
                    break;
                case 10:
                    activity.startActivity(
                            new Intent(activity, funds.class));
                    break;
                case 11: {
                    // Follows the same pattern as mode 5, with its own preference key and the same
                    // "0" default meaning unset.
                    String whatsappLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                            .getString("whatsapp_group", "0");
                    // An unset link ends the tap without starting anything.
                    if (whatsappLink.equals("0")) {
                        break;
                    }
                    finalUrl = Uri.parse(whatsappLink);
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", finalUrl));
                    break;
                }
                case 12:
                    activity.startActivity(
                            new Intent(activity, earn.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 13:
                    activity.startActivity(
                            new Intent(activity, language.class));
                    break;
                case 14:
                    activity.startActivity(
                            new Intent(activity, LockScreenReset.class));
                    break;
                case 15:
                // Mode 15 falls through to 16, and both open the passbook.
                case 16:
                    activity.startActivity(
                            new Intent(activity, passbook.class));
                    break;
                case 17:
                    activity.startActivity(
                            new Intent(activity, withdraw.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 18:
                    activity.startActivity(
                            new Intent(activity, chart_menu.class));
                    break;
                case 19:
                    // Passes the "type" extra "main" to the bids screen. The default branch passes
                    // the same extra and adds the new-task flag.
                    activity.startActivity(
                            new Intent(activity, my_bids.class)
                                    .putExtra("type", "main"));
                    break;
                case 20:
                    activity.startActivity(
                            new Intent(activity, funds.class));
                    break;
                case 21:
                    activity.startActivity(
                            new Intent(activity, TransferCoin.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 22:
                    // Opens the Play Store app when installed, else the web page
                    String storePrefix;
                    try {
                        activity.getPackageManager()
                                .getPackageInfo("com.android.vending", 0);
                        storePrefix = "market://details?id=";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        storePrefix = "https://play.google.com/store/apps/details?id=";
                    }
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(storePrefix).append(activity.getPackageName()).toString())));
                    break;
                case 23: {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    String appName = activity.getString(R.string.app_name);

                    // The share link falls back to DialogHelper.baseUrl when nothing is stored
                    // under share_link, so the text always carries some link.
                    String shareLink = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE)
                            .getString("share_link", DialogHelper.baseUrl);
                    shareIntent.putExtra("android.intent.extra.TEXT",
                            "Download " + appName + " and earn coins at home, Download link - " + shareLink);
                    // Using ACTION_SEND with text/plain lets any app that accepts shared text
                    // receive the message.
                    shareIntent.setType("text/plain");
                    activity.startActivity(shareIntent);
                    break;
                }
                case 24:
                    // Logout
                    activity.preferences.edit().clear().apply();
                    Handler lockHandler = LockedApplication.lockHandler;
                    Intent logoutIntent = new Intent(activity.getApplicationContext(), splash.class);
                    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(logoutIntent);
                    activity.finish();
                    break;
                case 25:
                    // Toggles the left drawer
                    View drawerView = activity.drawerLayout.findViewById(R.id.nav_view);
                    boolean drawerOpen;
                    if (drawerView != null) {
                        drawerOpen = activity.drawerLayout.isDrawerOpen(drawerView);
                    } else {
                        drawerOpen = false;
                    }

                    if (drawerOpen) {
                        activity.drawerLayout.closeDrawers();
                    } else {
                        DrawerLayout drawer = activity.drawerLayout;
                        drawerView = drawer.findViewById(R.id.nav_view);
                        if (drawerView == null) {
                            // With no drawer view to open, an IllegalArgumentException is thrown
                            // with a message naming the LEFT gravity.
                            throw new IllegalArgumentException(Utils.concatWith("No drawer view found with gravity ", "LEFT"));
                        }

                        // Opening by view rather than by gravity targets nav_view directly.
                        drawer.openDrawer(drawerView);
                    }
                    break;
                case 26:
                    activity.startActivity(
                            new Intent(activity, Settings.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 27:
                    activity.startActivity(
                            new Intent(activity, DelhiJodiMarkets.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 28:
                    activity.startActivity(
                            new Intent(activity, Wallet.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                default:
                    // Any mode outside 1 to 28, including a negative one, opens the bids list.
                    activity.startActivity(
                            new Intent(activity, my_bids.class)
                                    .putExtra("type", "main")
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // The URL is built from the application context rather than the activity.
            Uri uri = Uri.parse(DialogHelper.getWhatsappUrl(activity.getApplicationContext()));
            activity.startActivity(
                    new Intent("android.intent.action.VIEW", uri));
        }
    }

}
