/*
 * Home screen. onCreate applies the saved dark mode, binds the views into public fields, wires
 * about forty buttons to a few listener classes keyed by an index, and then requests the
 * dashboard. The listeners and DashboardResponseHandler get this activity and work through its
 * public fields: preferences, walletText, marketList, slider and the loading and refresh views.
 * openSearch reads the market adapter that the dashboard reply installs, and back asks for
 * confirmation instead of leaving at once.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import app.response.ResponseHandler;
import app.ui.ApiCallbackHandler;
import app.ui.NotificationTopicSwitchListener;
import app.ui.ConfirmClick;
import app.ui.DialogHelper;
import app.ui.ImageSliderAdapter;
import app.ui.MainMenuClickHandler;
import app.ui.MainMenuClickListener;
import app.ui.MenuClickListener;
import app.ui.ParamsRequest;
import app.ui.RecordAdapter;
import app.ui.DashboardResponseHandler;
import newps.classic.R;

/** Home: wallet, markets, banners and the side menu. Started by splash with extra starting="1". */
public class MainActivity extends AppCompatActivity {
    /** cuevasoft */
    public SharedPreferences preferences;
    public TextView walletText;
    public RecyclerView marketList;
    public ImageSliderAdapter sliderAdapter;
    public SliderView slider;
    public View notificationBadge;
    public TextView messageCount;
    public SwipeRefreshLayout swipeRefresh;
    public View loadingView;
    public DrawerLayout drawerLayout;
    public SwitchCompat darkModeSwitch;
    /** The "result" notification topic switch. */
    public SwitchCompat resultSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read before super.onCreate so that night mode is set before the theme
        // and views are created; setting it later would recreate the activity.
        preferences = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        // Only "1" switches night mode on. Nothing here switches it off, so "0" keeps whatever
        // mode the process already has.
        if (preferences.getString("dark_mode", "0").equals("1")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainactivity);
        // Every findViewById must follow setContentView, or it returns null.
        drawerLayout = findViewById(R.id.drawer_layout);
        walletText = findViewById(R.id.wallet);
        notificationBadge = findViewById(R.id.notification_badge);
        messageCount = findViewById(R.id.message_count);
        loadingView = findViewById(R.id.loading);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        slider = findViewById(R.id.slider);
        marketList = findViewById(R.id.market_list);
        darkModeSwitch = findViewById(R.id.dark_mode);
        resultSwitch = findViewById(R.id.result_notification);

        // The result callback must be registered in onCreate. It is a separate
        // DashboardResponseHandler instance from the one refreshData uses.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DashboardResponseHandler(this, 0));

        // Both switches get their saved state before any listener is attached, so restoring it
        // fires nothing. The dark mode switch listens to clicks, so only a user tap reaches index
        // 8.
        darkModeSwitch.setChecked(preferences.getString("dark_mode", "0").equals("1"));
        darkModeSwitch.setOnClickListener(new MainMenuClickListener(this, 8));
        resultSwitch.setChecked(preferences.getString("result", "0").equals("1"));
        resultSwitch.setOnCheckedChangeListener(new NotificationTopicSwitchListener(this, 1));
        swipeRefresh.setOnRefreshListener(new ApiCallbackHandler(0, this));

        // MainMenuClickHandler and MainMenuClickListener are different classes with overlapping
        // indices (2 appears on both), so the class and the index together pick the action.
        findViewById(R.id.menu).setOnClickListener(new MainMenuClickHandler(this, 25));
        walletText.setOnClickListener(new MainMenuClickHandler(this, 2));
        findViewById(R.id.notification).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.add_funds).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.withdraw).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.bank_details).setOnClickListener(new MainMenuClickListener(this, 3));
        findViewById(R.id.game_rates).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.how_to_play).setOnClickListener(new MainMenuClickListener(this, 4));
        findViewById(R.id.starline).setOnClickListener(new MainMenuClickListener(this, 7));
        findViewById(R.id.jackpot).setOnClickListener(new MainMenuClickListener(this, 6));
        findViewById(R.id.whatsapp).setOnClickListener(new MainMenuClickListener(this, 10));
        // is_admin is read on each tap, so a later change takes effect on the next tap. The key
        // must be stored as an int, or getInt throws ClassCastException.
        findViewById(R.id.chat).setOnClickListener(v -> startActivity(new Intent(this,
                preferences.getInt("is_admin", 0) == 1 ? ChatList.class : ChatScreen.class)));

        findViewById(R.id.menu_profile).setOnClickListener(new MenuClickListener(this, 7));
        findViewById(R.id.menu_funds).setOnClickListener(new MainMenuClickHandler(this, 10));
        findViewById(R.id.menu_add_funds).setOnClickListener(new MainMenuClickHandler(this, 1));
        findViewById(R.id.menu_withdraw).setOnClickListener(new MainMenuClickHandler(this, 6));
        findViewById(R.id.menu_wallet).setOnClickListener(new MainMenuClickHandler(this, 28));
        findViewById(R.id.menu_bids).setOnClickListener(new MainMenuClickHandler(this, 19));
        findViewById(R.id.menu_passbook).setOnClickListener(new MainMenuClickHandler(this, 15));
        findViewById(R.id.menu_rates).setOnClickListener(new MainMenuClickHandler(this, 4));
        findViewById(R.id.menu_charts).setOnClickListener(new MainMenuClickHandler(this, 18));
        findViewById(R.id.menu_delhi).setOnClickListener(new MainMenuClickHandler(this, 27));
        findViewById(R.id.menu_transfer).setOnClickListener(new MainMenuClickHandler(this, 21));
        findViewById(R.id.menu_videos).setOnClickListener(new MainMenuClickHandler(this, 7));
        findViewById(R.id.menu_idea).setOnClickListener(new MainMenuClickHandler(this, 8));
        findViewById(R.id.menu_earn).setOnClickListener(new MainMenuClickHandler(this, 12));
        findViewById(R.id.menu_language).setOnClickListener(new MainMenuClickHandler(this, 13));
        findViewById(R.id.menu_mpin).setOnClickListener(new MainMenuClickHandler(this, 14));
        findViewById(R.id.menu_settings).setOnClickListener(new MainMenuClickHandler(this, 26));
        findViewById(R.id.menu_telegram).setOnClickListener(new MainMenuClickHandler(this, 5));
        findViewById(R.id.menu_whatsapp_group).setOnClickListener(new MainMenuClickHandler(this, 11));
        findViewById(R.id.menu_whatsapp).setOnClickListener(new MainMenuClickHandler(this, 0));
        findViewById(R.id.menu_rate_app).setOnClickListener(new MainMenuClickHandler(this, 22));
        findViewById(R.id.menu_share).setOnClickListener(new MainMenuClickHandler(this, 23));
        findViewById(R.id.menu_logout).setOnClickListener(new MainMenuClickHandler(this, 24));
        findViewById(R.id.menu_result).setOnClickListener(new MainMenuClickListener(this, 9));
        findViewById(R.id.menu_notice).setOnClickListener(v -> startActivity(new Intent(this, notice.class)));
        findViewById(R.id.menu_starline_markets).setOnClickListener(v -> startActivity(new Intent(this, starline_markets.class)));
        findViewById(R.id.menu_search).setOnClickListener(v -> openSearch());

        // The request is sent last, once every view field is bound, because the reply writes into
        // those views.
        refreshData();
    }

    /** Asks for the dashboard (wallet, markets, banners, messages); the reply fills the screen. */
    public void refreshData() {
        // Replies go to DashboardResponseHandler and errors to ResponseHandler. The URL is
        // DialogHelper.apiUrl followed by "dashboard".
        Request request = new ParamsRequest(this, DialogHelper.apiUrl + "dashboard", new DashboardResponseHandler(this, 0), new ResponseHandler(0, this), 6, true);
        DialogHelper.send(this, request);
    }

    /** Opens the market search with the markets and results the dashboard shows. */
    void openSearch() {
        // Before the first dashboard reply installs an adapter this is null, and empty lists are
        // sent instead. Any adapter that is not a RecordAdapter makes the cast throw.
        RecordAdapter marketAdapter = (RecordAdapter) marketList.getAdapter();
        // labels become "names" and fundIds become "values"; MainScreen pairs them by index.
        startActivity(new Intent(this, MainScreen.class)
                .putStringArrayListExtra("names", marketAdapter == null ? new ArrayList<>() : marketAdapter.labels)
                .putStringArrayListExtra("values", marketAdapter == null ? new ArrayList<>() : marketAdapter.fundIds));
    }

    /** Asks before leaving the app. */
    @Override
    public void onBackPressed() {
        // Both buttons get null listeners and super.onBackPressed is never called, so back alone
        // never closes the app.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.area2_exit)
                .setPositiveButton(R.string.area2_yes, null)
                .setNegativeButton(R.string.area2_no, null)
                .create();
        dialog.show();
        // getButton returns null until the dialog is shown, so the positive listener can only be
        // replaced after show(). A listener set this way also stops the automatic dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmClick(this, 7, dialog));
    }
}
