/*
 * Drives the app under Robolectric from a saved session through splash into MainActivity, then
 * exercises the dashboard, menus, settings switches, information pages, search and in-app browser
 * against the StubServer that StartTest runs. Static helpers create users, pin the server clock,
 * pump the main looper until asynchronous answers arrive, and turn clicks into started intents
 * that are checked or launched as the next screen. Server state a test changes (clock, unread-chat
 * function, market holidays and results, error pages, market hours) is put back in restore or in
 * finally blocks, so tests do not depend on their order. startServer must run once before any
 * test.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.StubServer;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.ToIntFunction;

import newps.classic.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, its menus, settings and the information pages, reached from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Counter mixed into new mobile numbers and used in user names, so users created in the same
     * microsecond still differ.
     */
    private static int users;
    /** The chat part's unread count, put back after each test that replaces it. */
    private static ToIntFunction<StubServer.User> unreadChats;

    /**
     * Starts the shared server once per class and keeps its unread-chat function, which restore
     * writes back after tests that swap in their own.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
        // Read only after StartTest.startServer, so the function kept is the one the running
        // server uses.
        unreadChats = StartTest.server.unreadChats;
    }

    @After
    public void restore() {
        // at() pins the server clock to a fixed instant; without this reset later tests would see
        // a frozen time of day.
        StartTest.server.clock = Clock.systemDefaultZone();
        StartTest.server.unreadChats = unreadChats;
        // Holidays and open/close results set by one test would otherwise change the status and
        // result texts other tests expect.
        for (StubServer.Market market : StartTest.server.markets) {
            market.holiday = false;
            market.openResult.clear();
            market.closeResult.clear();
        }
        // The default night mode is process-wide AppCompat state; darkModeOnAndOff sets it, and it
        // would leak into every later activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static StubServer.User newUser() {
        // Ten digits: "77" plus eight zero-padded digits from microseconds plus the counter,
        // modulo 10^8. For example 123456789012 µs with users 0 gives 56789012, so mobile
        // "7756789012"; users++ runs first, so the name below is "Home 1".
        String mobile = String.format("77%08d", (System.nanoTime() / 1000 + users++) % 100_000_000L);
        return StartTest.server.addUser(mobile, "Home " + users, "secret");
    }

    static SharedPreferences prefs() {
        // The same preferences file the app reads: tests write the session here for splash to pick
        // up and read back what the app stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    /** Sets the server's time to today at hh:mm. */
    static void at(int hour, int minute) {
        // The date comes from the real clock in the system zone, so results keyed by
        // LocalDate.now() fall on the server's "today"; at(10, 0) means today at 10:00 local time.
        ZoneId zone = ZoneId.systemDefault();
        StartTest.server.clock = Clock.fixed(LocalDate.now(zone).atTime(hour, minute).atZone(zone).toInstant(), zone);
    }

    /** Runs the main looper until check holds (Volley answers arrive there). */
    static void await(String what, BooleanSupplier check) throws InterruptedException {
        // Fails with the given message after 10 s; check runs first, so a condition that already
        // holds returns without idling the looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!check.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            // Idling runs callbacks posted to the main looper; the short sleep lets the server and
            // network threads progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static Intent started() {
        // Click handlers may post work, so the looper is idled before the recorded start is read;
        // getNextStartedActivity consumes it, so each call returns the next intent, or null when
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " started", intent);
        // Compares the fully qualified class name of the intent's target component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The user's home as the app reaches it: a saved session, splash, then MainActivity with its dashboard. */
    static MainActivity home(StubServer.User user) throws Exception {
        // Stores the session and mobile number the way login would, so splash skips login and
        // moves on.
        prefs().edit().putString("session", user.session).putString("mobile", user.mobile).apply();
        Robolectric.buildActivity(splash.class).setup();
        // nextScreen waits for the intent splash starts; building MainActivity with that exact
        // intent keeps any extras splash passed.
        Intent next = StartTest.nextScreen();
        assertOpens(MainActivity.class, next);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The refresh layout becomes visible only once the dashboard answer has been applied,
        // which makes it the readiness signal for callers.
        await("dashboard shown", () -> home.swipeRefresh.getVisibility() == View.VISIBLE);
        return home;
    }

    /** A screen started from another with the intent the app built. */
    static <T extends Activity> T open(Class<T> screen, View button) {
        button.performClick();
        Intent intent = started();
        assertOpens(screen, intent);
        // setup runs create, start and resume, so the screen's own requests are already sent when
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The app opened the chart page at baseUrl/results/path. */
    static void assertChart(String path) {
        Intent chart = started();
        assertOpens(charts.class, chart);
        // For example path "panel/KALYAN" expects the href extra to be the server URL followed by
        // "/results/panel/KALYAN".
        assertEquals(StartTest.server.url() + "/results/" + path, chart.getStringExtra("href"));
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView binds view holders only during layout, so the list is measured at an exact
        // 1080 px width and up to 20000 px high to lay out every row; a row that was not laid out
        // would make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // The id must name a TextView (or subclass) inside parent; otherwise the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the page's HTML from the server and checks its heading. */
    static void assertPage(WebView webView, String heading) throws InterruptedException {
        // The pages come as HTML data loaded with a base URL, so the check waits for that load and
        // then looks for the heading inside an h3 tag.
        await(heading + " loaded", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h3>" + heading + "</h3>"));
    }

    @Test
    public void dashboardShowsWalletMarketsBannerPopupAndCounts() throws Exception {
        StubServer.User user = newUser();
        user.wallet = 250;
        // At 10:00 SRIDEVI, whose times are 11:35 AM to 12:35 PM, is expected to show as open.
        at(10, 0);
        StartTest.server.market("SRIDEVI").openResult.put(LocalDate.now(), "123");
        // Only this user gets two unread chats, so dashboards of users made by other tests stay at
        // zero.
        StartTest.server.unreadChats = u -> u == user ? 2 : 0;
        MainActivity home = home(user);
        assertEquals("250", home.walletText.getText().toString());
        // Besides showing the wallet, the dashboard answer is written into preferences along with
        // the user's code.
        assertEquals("250", prefs().getString("wallet", ""));
        assertEquals(user.code, prefs().getString("code", ""));
        // The server lists three markets; SRIDEVI comes first, which later tests also rely on.
        assertEquals(3, home.marketList.getAdapter().getItemCount());
        View sridevi = row(home.marketList, 0);
        assertEquals("SRIDEVI", text(sridevi, R.id.name));
        assertEquals("123-6*-***", text(sridevi, R.id.result));
        assertEquals("11:35 AM", text(sridevi, R.id.open_time));
        assertEquals("12:35 PM", text(sridevi, R.id.close_time));
        assertEquals("Market is open", text(sridevi, R.id.status));
        assertEquals(View.VISIBLE, home.slider.getVisibility());
        assertEquals(1, home.sliderAdapter.getCount());
        // the popup comes with the recreated screen's request, after the settings
        await("popup shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        // The dialog's message is found by its id, then read through the root view because text()
        // searches within a parent.
        assertEquals("Welcome! Results are declared here every day.", text(popup.findViewById(R.id.msg).getRootView(), R.id.msg));
        assertEquals(View.VISIBLE, home.notificationBadge.getVisibility());
        assertEquals("2", home.messageCount.getText().toString());
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }

    @Test
    public void dashboardErrorPageShowsTheErrorDialog() throws Exception {
        // Only the session is set and splash is skipped: MainActivity is built with no intent to
        // check the dashboard's own error path.
        prefs().edit().putString("session", newUser().session).apply();
        // errorPages makes the server answer that path with the given HTML instead of its normal
        // reply.
        StartTest.server.errorPages.put("/api/dashboard", "<html>Server error</html>");
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            await("error dialog", () -> StartTest.shownBy(home) != null);
            assertEquals("An unknown error occurred.", text(StartTest.shownBy(home).findViewById(R.id.msg).getRootView(), R.id.msg));
        } finally {
            // Removed in finally so a failing assertion cannot leave the dashboard broken for
            // later tests.
            StartTest.server.errorPages.remove("/api/dashboard");
        }
    }

    @Test
    public void pullToRefreshReloadsTheDashboardWithoutThePopupAgain() throws Exception {
        StubServer.User user = newUser();
        // Three unread chats make the counter visible before the refresh; the function is then
        // switched to zero so the refresh must change it.
        StartTest.server.unreadChats = u -> 3;
        MainActivity home = home(user);
        assertEquals(View.VISIBLE, home.messageCount.getVisibility());
        StartTest.server.unreadChats = u -> 0;
        await("popup shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The welcome popup is closed first so a second popup, if the refresh showed one, would be
        // the latest dialog.
        popup.findViewById(R.id.close).performClick();
        user.wallet = 900;
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection calls the app's refresh handler directly in place of a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set as a real pull would, so the later check proves the app turns the spinner off when
        // the answer arrives.
        home.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
        await("wallet refreshed", () -> home.walletText.getText().toString().equals("900"));
        assertFalse(home.swipeRefresh.isRefreshing());
        assertEquals("no unread chat", View.INVISIBLE, home.messageCount.getVisibility());
        // Still the same dialog object means the refresh did not show the popup again.
        assertSame("no second popup", popup, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void marketRowOpensGamesChartOrTheClosedDialog() throws Exception {
        // At 13:00 SRIDEVI is past its 12:35 PM close while KALYAN, opening at 03:45 PM, still
        // takes bets.
        at(13, 0);
        MainActivity home = home(newUser());
        View sridevi = row(home.marketList, 0);
        assertEquals("Market close for today", text(sridevi, R.id.status));
        sridevi.findViewById(R.id.play_game).performClick();
        AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SRIDEVI", text(closed.findViewById(R.id.market_name).getRootView(), R.id.market_name));
        // The closed-market dialog only informs: its button dismisses it and starts nothing.
        closed.findViewById(R.id.submit).performClick();
        assertFalse(closed.isShowing());
        assertNull("no screen for a closed market", started());

        View kalyan = row(home.marketList, 1);
        assertEquals("Market is open", text(kalyan, R.id.status));
        kalyan.findViewById(R.id.play_game).performClick();
        Intent games = started();
        assertOpens(GameSelection.class, games);
        assertEquals("KALYAN", games.getStringExtra("market"));
        // The game screen gets the market, "1" for an open session and the row's open and close
        // times joined with a dash.
        assertEquals("1", games.getStringExtra("is_open"));
        assertEquals("03:45 PM-05:45 PM", games.getStringExtra("timing"));
        kalyan.findViewById(R.id.chart).performClick();
        assertChart("panel/KALYAN");
    }

    @Test
    public void resultNotificationsSwitchOffAndOn() throws Exception {
        MainActivity home = home(newUser());
        // The topic set recorded by the messaging instance; splash has already subscribed to
        // "result".
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        assertTrue("splash subscribed", topics.contains("result"));
        // The menu row toggles the switch, which unsubscribes and stores "0"; idling lets the
        // subscription change apply.
        home.findViewById(R.id.menu_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.resultSwitch.isChecked());
        assertFalse(topics.contains("result"));
        assertEquals("0", prefs().getString("result", ""));
        // A fresh MainActivity reads the stored "0", so the off state survives a restart.
        assertFalse("the choice is kept", Robolectric.buildActivity(MainActivity.class).setup().get().resultSwitch.isChecked());
        home.resultSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(topics.contains("result"));
        assertEquals("1", prefs().getString("result", ""));
    }

    @Test
    public void darkModeOnAndOff() throws Exception {
        MainActivity home = home(newUser());
        // The switch sets the global night mode and stores "1"; restore puts the mode back for
        // other tests.
        home.darkModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", prefs().getString("dark_mode", ""));
        assertNull("one header: the screen's own, no action bar", home.getSupportActionBar());
        // the night configuration the switch asks for (AppCompat recreates home with it) resolves a dark background
        Configuration night = new Configuration(home.getResources().getConfiguration());
        // Builds the night configuration directly, because the recreation AppCompat triggers is
        // not driven here.
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        assertEquals(0xFF121212, home.createConfigurationContext(night).getColor(R.color.back));
        home.darkModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("0", prefs().getString("dark_mode", ""));
        assertFalse(home.darkModeSwitch.isChecked());
    }

    @Test
    public void everyHomeMenuOpensItsScreen() throws Exception {
        MainActivity home = home(newUser());
        // Pairs of clickable view id and the screen class it must start; started() consumes each
        // intent, so a click that starts nothing fails on a null intent.
        Object[][] screens = {{R.id.add_funds, deposit_money.class}, {R.id.withdraw, withdraw.class},
                {R.id.bank_details, WithdrawDetails.class}, {R.id.game_rates, rate.class}, {R.id.how_to_play, howot.class},
                {R.id.starline, starline_timings.class}, {R.id.jackpot, DelhiJodiMarkets.class},
                {R.id.wallet, Wallet.class}, {R.id.notification, Notifications.class}, {R.id.chat, ChatScreen.class},
                {R.id.menu_profile, profile.class}, {R.id.menu_funds, funds.class}, {R.id.menu_add_funds, deposit_money.class},
                {R.id.menu_withdraw, withdraw.class}, {R.id.menu_wallet, Wallet.class}, {R.id.menu_bids, my_bids.class},
                {R.id.menu_passbook, passbook.class}, {R.id.menu_rates, rate.class}, {R.id.menu_charts, chart_menu.class},
                {R.id.menu_delhi, DelhiJodiMarkets.class}, {R.id.menu_transfer, TransferCoin.class},
                {R.id.menu_videos, Videos.class}, {R.id.menu_idea, SubmitIdea.class}, {R.id.menu_earn, earn.class},
                {R.id.menu_language, language.class}, {R.id.menu_mpin, LockScreenReset.class},
                {R.id.menu_settings, Settings.class}, {R.id.menu_notice, notice.class}, {R.id.menu_search, MainScreen.class}};
        for (Object[] screen : screens) {
            home.findViewById((Integer) screen[0]).performClick();
            assertOpens((Class<?>) screen[1], started());
        }
        // The expected chat link is built from the number the app stored in preferences at
        // startup.
        String whatsapp = "http://wa.me/+91" + prefs().getString("whatsapp", "");
        // Pairs of view id and the exact address each must open with ACTION_VIEW; the rate-app
        // link depends on the package name.
        Object[][] links = {{R.id.whatsapp, whatsapp}, {R.id.menu_whatsapp, whatsapp},
                {R.id.menu_telegram, "https://t.me/group"}, {R.id.menu_whatsapp_group, "https://chat.whatsapp.com/group"},
                {R.id.menu_rate_app, "https://play.google.com/store/apps/details?id=" + home.getPackageName()}};
        for (Object[] link : links) {
            home.findViewById((Integer) link[0]).performClick();
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
        home.findViewById(R.id.menu_share).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked: it must close with the server URL as
        // download link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Download link - " + StartTest.server.url()));
        home.findViewById(R.id.menu).performClick();
        // The drawer slides open through a settling animation; forty 20 ms steps of looper time,
        // each followed by computeScroll, advance it until it is fully open.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
        assertTrue(home.drawerLayout.isDrawerOpen(home.findViewById(R.id.nav_view)));
    }

    @Test
    public void groupLinksThatWereNeverStoredOpenNothing() throws Exception {
        MainActivity home = home(newUser());
        // Removes the group links the dashboard stored, so the menu rows have no address to open.
        prefs().edit().remove("telegram_group").remove("whatsapp_group").apply();
        // As on a device: a link that no app can view is not opened
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.menu_telegram).performClick();
        home.findViewById(R.id.menu_whatsapp_group).performClick();
        // Neither click started any activity.
        assertNull(started());
    }

    @Test
    public void logoutClearsTheSessionAndRestarts() throws Exception {
        MainActivity home = home(newUser());
        home.findViewById(R.id.menu_logout).performClick();
        Intent next = started();
        assertOpens(splash.class, next);
        // CLEAR_TOP is checked as a bit, so other flags on the intent do not matter.
        assertTrue("the back stack is cleared", (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Logout must remove the session key itself, not just empty it.
        assertFalse(prefs().contains("session"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitDialogLeavesTheApp() throws Exception {
        MainActivity home = home(newUser());
        // Back on home does not leave at once: it shows a dialog whose positive button finishes
        // the screen.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void gameGridOpensTheBetScreenOfTheMarket() throws Exception {
        at(10, 0);
        MainActivity home = home(newUser());
        // Opens the game grid from SRIDEVI's play button with the intent the row built, so the
        // grid sees the row's extras.
        GameSelection grid = open(GameSelection.class, row(home.marketList, 0).findViewById(R.id.play_game));
        RecyclerView games = grid.findViewById(R.id.recycler_view);
        row(games, 0).performClick();
        Intent bet = started();
        assertOpens(single_bet.class, bet);
        assertEquals("SRIDEVI", bet.getStringExtra("market"));
        assertEquals("single", bet.getStringExtra("game"));
        // The single game's bet screen gets a ten-entry list along with market, game name and
        // timing.
        assertEquals(10, bet.getStringArrayListExtra("list").size());
        assertEquals("11:35 AM-12:35 PM", bet.getStringExtra("timing"));
        grid.findViewById(R.id.back).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void settingsSwitchTheFourTopics() throws Exception {
        Settings settings = open(Settings.class, home(newUser()).findViewById(R.id.menu_settings));
        // Switch ids and topic names are parallel arrays: index i pairs a switch with its topic
        // and its preference key.
        int[] switches = {R.id.result_notification, R.id.all_notification, R.id.starline_notification, R.id.delhi_notification};
        String[] topics = {"result", "all", "starline", "delhi"};
        for (int i = 0; i < switches.length; i++) {
            CompoundButton topic = settings.findViewById(switches[i]);
            // Every topic starts on after the first start; each switch is turned off and back on
            // so it ends as it began.
            assertTrue("on after the first start", topic.isChecked());
            topic.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(FirebaseMessaging.getInstance().topics.contains(topics[i]));
            assertEquals("0", prefs().getString(topics[i], ""));
            topic.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(FirebaseMessaging.getInstance().topics.contains(topics[i]));
            assertEquals("1", prefs().getString(topics[i], ""));
        }
    }

    @Test
    public void settingsLanguageAndBottomBar() throws Exception {
        MainActivity home = home(newUser());
        Settings settings = open(Settings.class, home.findViewById(R.id.menu_settings));
        // Choosing English stores a "lang" value; only its presence is checked.
        settings.findViewById(R.id.english).performClick();
        assertTrue(prefs().contains("lang"));
        Object[][] bar = {{R.id.passbook, passbook.class}, {R.id.bids, my_bids.class}, {R.id.funds, funds.class},
                {R.id.home, MainActivity.class}};
        for (Object[] button : bar) {
            settings.findViewById((Integer) button[0]).performClick();
            assertOpens((Class<?>) button[1], started());
        }
        assertTrue(settings.isFinishing());
        // Settings is finishing, but its views still handle the click and start the chat link.
        settings.findViewById(R.id.whatsapp).performClick();
        assertEquals("http://wa.me/+91" + prefs().getString("whatsapp", ""), started().getDataString());
    }

    @Test
    public void languageRowStoresTheChoiceAndRestarts() throws Exception {
        language languages = open(language.class, home(newUser()).findViewById(R.id.menu_language));
        languages.findViewById(R.id.lang_0).performClick();
        Intent restart = started();
        assertOpens(splash.class, restart);
        // assertEquals on the whole flag set: the restart must carry exactly NEW_TASK and
        // CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertTrue(prefs().contains("lang"));
    }

    @Test
    public void noticePageShowsTheServersNotice() throws Exception {
        notice page = open(notice.class, home(newUser()).findViewById(R.id.menu_notice));
        assertPage(page.webView, "Notice");
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void notificationsListAndMarkThemSeen() throws Exception {
        MainActivity home = home(newUser());
        // The badge shows while the stored notification value says nothing has been seen yet.
        assertEquals(View.VISIBLE, home.notificationBadge.getVisibility());
        Notifications list = open(Notifications.class, home.findViewById(R.id.notification));
        // The adapter is set only when the list answer arrives, so its presence marks the load.
        await("notifications shown", () -> list.recyclerView.getAdapter() != null);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        View first = row(list.recyclerView, 0);
        assertEquals("Results and news are posted here.....", text(first, R.id.message));
        first.findViewById(R.id.layoutt).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Opening a notification shows it in a dialog and stores "1", which marks it as seen.
        assertEquals("1", prefs().getString("new_notification", ""));
        // A refresh of home after that stored "1" must hide the badge.
        home.refreshData();
        await("badge hidden once seen", () -> home.notificationBadge.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void gameRulesPage() throws Exception {
        howot page = open(howot.class, home(newUser()).findViewById(R.id.how_to_play));
        assertPage(page.webView, "Game rules");
    }

    @Test
    public void gameRatesPage() throws Exception {
        rate page = open(rate.class, home(newUser()).findViewById(R.id.game_rates));
        // Waits on the Delhi jodi rate alone, so the other rate texts must be filled no later than
        // it.
        await("rates shown", () -> page.delhiJodiRate.getText().length() > 0);
        assertEquals("Single 10 - 95", page.singleRate.getText().toString());
        assertEquals("Full Sangam  10 - 100000", page.fullSangamRate.getText().toString());
        assertEquals("Jodi  10 - 950", page.delhiJodiRate.getText().toString());
        // The page's home button starts MainActivity.
        page.findViewById(R.id.home).performClick();
        assertOpens(MainActivity.class, started());
    }

    @Test
    public void videosPage() throws Exception {
        Videos page = open(Videos.class, home(newUser()).findViewById(R.id.menu_videos));
        assertPage(page.webView, "Videos");
    }

    @Test
    public void videosErrorPageShowsTheErrorDialog() throws Exception {
        MainActivity home = home(newUser());
        // Set after home is shown, so only the videos page's content request fails.
        StartTest.server.errorPages.put("/api/content", "<html>Server error</html>");
        try {
            Videos page = open(Videos.class, home.findViewById(R.id.menu_videos));
            await("error dialog", () -> StartTest.shownBy(page) != null);
            assertEquals("An unknown error occurred.", text(StartTest.shownBy(page).findViewById(R.id.msg).getRootView(), R.id.msg));
        } finally {
            StartTest.server.errorPages.remove("/api/content");
        }
    }

    @Test
    public void referAndEarnShowsSharesAndSendsACode() throws Exception {
        // The friend is created first so that its referral code exists on the server when it is
        // entered.
        StubServer.User friend = newUser();
        StubServer.User user = newUser();
        earn page = open(earn.class, home(user).findViewById(R.id.menu_earn));
        await("referral text", () -> page.contentText.getText().toString().contains(user.code));
        page.findViewById(R.id.share).performClick();
        Intent share = started();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Use this referral code " + user.code + " at signup"));
        page.findViewById(R.id.submit).performClick();
        // Submitting with no code is refused locally with an error on the input.
        assertEquals("Enter valid referral code", page.codeInput.getError().toString());
        page.codeInput.setText(friend.code);
        page.findViewById(R.id.submit).performClick();
        await("code applied", () -> page.contentText.getText().toString().startsWith("Referral code applied"));
        // Applying the code records the friend's mobile as the user's referrer on the server.
        assertEquals(friend.mobile, user.referrer);
    }

    @Test
    public void ideaIsSentAndAnEmptyOneRefused() throws Exception {
        SubmitIdea page = open(SubmitIdea.class, home(newUser()).findViewById(R.id.menu_idea));
        page.findViewById(R.id.submit).performClick();
        // An empty idea is refused on the input without a request.
        assertEquals("Enter idea", page.ideaInput.getError().toString());
        page.ideaInput.setText("More markets");
        page.findViewById(R.id.submit).performClick();
        await("idea sent", () -> "Idea received by our team".equals(ShadowToast.getTextOfLatestToast()));
        // A sent idea shows the toast and clears the input for the next one.
        assertEquals("", page.ideaInput.getText().toString());
    }

    @Test
    public void ideaErrorPageShowsTheErrorDialogAndKeepsTheIdea() throws Exception {
        SubmitIdea page = open(SubmitIdea.class, home(newUser()).findViewById(R.id.menu_idea));
        StartTest.server.errorPages.put("/api/submit-idea", "<html>Server error</html>");
        try {
            page.ideaInput.setText("More markets");
            page.findViewById(R.id.submit).performClick();
            await("error dialog", () -> StartTest.shownBy(page) != null);
            assertEquals("An unknown error occurred.", text(StartTest.shownBy(page).findViewById(R.id.msg).getRootView(), R.id.msg));
            // On a failed submit the text stays so the user can send it again.
            assertEquals("More markets", page.ideaInput.getText().toString());
        } finally {
            StartTest.server.errorPages.remove("/api/submit-idea");
        }
    }

    @Test
    public void inAppBrowserLoadsThePageAndHandsDataDownloadsToTheServer() throws Exception {
        String page = StartTest.server.url() + "/pay/1";
        // The browser screen is built straight from an intent carrying the page URL in "url".
        WebViewScreen browser = Robolectric.buildActivity(WebViewScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewScreen.class).putExtra("url", page)).setup().get();
        WebView webView = browser.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // Simulates the page offering a data URL download; the app hands it to the server's
        // download endpoint as an ACTION_VIEW address instead of saving it itself.
        shadowOf(webView).getDownloadListener().onDownloadStart("data:text/plain;base64,SGVsbG8=", "", "", "text/plain", 5);
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().startsWith(StartTest.server.url() + "/api/img_download.php?base64=646174613A"));
        String html = fetch(download.getDataString());
        // Takes the text after "url=" up to the next double quote: for a page with
        // content="0;url=/files/a.txt" this gives "/files/a.txt", which is then fetched relative
        // to the server URL.
        String file = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        assertEquals("Hello", fetch(StartTest.server.url() + file));
        // true means the app took over the success address instead of loading it: it starts
        // TransactionUpdate with type "success" and closes the browser.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://success.com/"));
        Intent result = started();
        assertOpens(TransactionUpdate.class, result);
        assertEquals("success", result.getStringExtra("type"));
        assertTrue(browser.isFinishing());
    }

    static String fetch(String url) throws Exception {
        // Plain blocking read of the whole body as UTF-8; try-with-resources closes the stream on
        // success or failure.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void marketSearchFiltersAndOpensCharts() throws Exception {
        MainScreen search = open(MainScreen.class, home(newUser()).findViewById(R.id.menu_search));
        assertEquals(3, search.recyclerView.getAdapter().getItemCount());
        // "baz" matches only MAIN BAZAR among the three markets.
        search.searchInput.setText("baz");
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        View bazar = row(search.recyclerView, 0);
        bazar.findViewById(R.id.jodi).performClick();
        // The space in the market name is encoded as "+", so "MAIN BAZAR" becomes
        // "jodi/MAIN+BAZAR".
        assertChart("jodi/MAIN+BAZAR");
        bazar.findViewById(R.id.panel).performClick();
        assertChart("panel/MAIN+BAZAR");
    }

    @Test
    public void expiredSessionLogsOutAndANetworkErrorToasts() throws Exception {
        // Created first so a valid session is at hand for the second half.
        StubServer.User user = newUser();
        // A session no user has, so the dashboard request is refused as expired.
        prefs().edit().putString("session", "expired-token").apply();
        Robolectric.buildActivity(splash.class).setup();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, StartTest.nextScreen()).setup().get();
        await("session expired dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session expired", text(expired.findViewById(R.id.msg).getRootView(), R.id.msg));
        expired.findViewById(R.id.close).performClick();
        // Closing the expired dialog restarts at splash and removes the stored session.
        assertOpens(splash.class, started());
        assertFalse(prefs().contains("session"));

        prefs().edit().putString("session", user.session).apply();
        // The server throws while answering the dashboard, so the request fails on the network
        // path; restore puts the normal function back.
        StartTest.server.unreadChats = u -> {
            throw new IllegalStateException("server fault");
        };
        home.refreshData();
        await("network error toast", () -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void marketStatusFollowsTheSessionsHolidayAndCountdown() throws Exception {
        // The row counts down on the device clock to a close time in minutes: wait out the day's last minutes.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) {
            Thread.sleep(1000);
        }
        // Whole minutes, matching the minute precision of the market times set below.
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        StubServer.Market kalyan = StartTest.server.market("KALYAN");
        LocalTime open = kalyan.open, close = kalyan.close;
        try {
            // Opening at midnight puts the market in its close session for the rest of the day.
            kalyan.open = LocalTime.MIN;
            // LocalTime wraps at midnight, so after 21:58 now plus two hours would land on the
            // next morning and before now (22:30 becomes 00:30); 23:59 is used then instead.
            kalyan.close = now.isAfter(LocalTime.of(21, 58)) ? LocalTime.of(23, 59) : now.plusHours(2);
            // The holiday flag is reset by restore, unlike the open and close times, which the
            // finally block restores.
            StartTest.server.market("MAIN BAZAR").holiday = true;
            MainActivity home = home(newUser());
            View row = row(home.marketList, 1);
            assertEquals("Running for close", text(row, R.id.status));
            // Seconds from the real time now to the close time, the same span the row's timer
            // counts.
            long left = Duration.between(LocalTime.now(), kalyan.close).getSeconds();
            String[] shown = text(row, R.id.timer).split(":");
            // Converts the shown HH:MM:SS into seconds, for example "01:59:40" gives 3600 + 3540 +
            // 40 = 7180.
            long counted = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
            // A 30 s tolerance absorbs the time passed between building the row and this check.
            assertTrue("counts down to close: " + counted + " vs " + left, Math.abs(counted - left) < 30);
            View bazar = row(home.marketList, 2);
            assertEquals("Closed due Holiday", text(bazar, R.id.status));
            assertEquals("HOLIDAY", text(bazar, R.id.open_time));
        } finally {
            kalyan.open = open;
            kalyan.close = close;
        }
    }
}
