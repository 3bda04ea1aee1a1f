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
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.StubServer;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Set;
import java.util.function.BooleanSupplier;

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
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
    }

    @After
    public void restore() {
        StartTest.server.clock = Clock.systemDefaultZone();
        StartTest.server.unreadChats = user -> 0;
        for (StubServer.Market market : StartTest.server.markets) {
            market.holiday = false;
            market.openResult.clear();
            market.closeResult.clear();
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static StubServer.User newUser() {
        String mobile = String.format("77%08d", (System.nanoTime() / 1000 + users++) % 100_000_000L);
        return StartTest.server.addUser(mobile, "Home " + users, "secret");
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    /** Sets the server's time to today at hh:mm. */
    static void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        StartTest.server.clock = Clock.fixed(LocalDate.now(zone).atTime(hour, minute).atZone(zone).toInstant(), zone);
    }

    /** Runs the main looper until check holds (Volley answers arrive there). */
    static void await(String what, BooleanSupplier check) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!check.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The user's home as the app reaches it: a saved session, splash, then MainActivity with its dashboard. */
    static MainActivity home(StubServer.User user) throws Exception {
        prefs().edit().putString("session", user.session).putString("mobile", user.mobile).apply();
        Robolectric.buildActivity(splash.class).setup();
        Intent next = StartTest.nextScreen();
        assertOpens(MainActivity.class, next);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await("dashboard shown", () -> home.swipeRefresh.getVisibility() == View.VISIBLE);
        return home;
    }

    /** A screen started from another with the intent the app built. */
    static <T extends Activity> T open(Class<T> screen, View button) {
        button.performClick();
        Intent intent = started();
        assertOpens(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String html(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dashboardShowsWalletMarketsBannerPopupAndCounts() throws Exception {
        StubServer.User user = newUser();
        user.wallet = 250;
        at(10, 0);
        StartTest.server.market("SRIDEVI").openResult.put(LocalDate.now(), "123");
        StartTest.server.unreadChats = u -> u == user ? 2 : 0;
        MainActivity home = home(user);
        assertEquals("250", home.walletText.getText().toString());
        assertEquals("250", prefs().getString("wallet", ""));
        assertEquals(user.code, prefs().getString("code", ""));
        assertEquals(3, home.marketList.getAdapter().getItemCount());
        View sridevi = row(home.marketList, 0);
        assertEquals("SRIDEVI", text(sridevi, R.id.name));
        assertEquals("123-6*-***", text(sridevi, R.id.result));
        assertEquals("11:35 AM", text(sridevi, R.id.open_time));
        assertEquals("12:35 PM", text(sridevi, R.id.close_time));
        assertEquals("Market is open", text(sridevi, R.id.status));
        assertEquals(View.VISIBLE, home.slider.getVisibility());
        assertEquals(1, home.sliderAdapter.getCount());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("Welcome! Results are declared here every day.", text(popup.findViewById(R.id.msg).getRootView(), R.id.msg));
        assertEquals(View.VISIBLE, home.notificationBadge.getVisibility());
        assertEquals("2", home.messageCount.getText().toString());
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheDashboardWithoutThePopupAgain() throws Exception {
        StubServer.User user = newUser();
        MainActivity home = home(user);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        popup.findViewById(R.id.close).performClick();
        user.wallet = 900;
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefresh)).onRefresh();
        await("wallet refreshed", () -> home.walletText.getText().toString().equals("900"));
        assertFalse(home.swipeRefresh.isRefreshing());
        assertSame("no second popup", popup, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void marketRowOpensGamesChartOrTheClosedDialog() throws Exception {
        at(13, 0);
        MainActivity home = home(newUser());
        View sridevi = row(home.marketList, 0);
        assertEquals("Market close for today", text(sridevi, R.id.status));
        sridevi.findViewById(R.id.play_game).performClick();
        AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SRIDEVI", text(closed.findViewById(R.id.market_name).getRootView(), R.id.market_name));
        closed.findViewById(R.id.submit).performClick();
        assertFalse(closed.isShowing());
        assertNull("no screen for a closed market", started());

        View kalyan = row(home.marketList, 1);
        assertEquals("Market is open", text(kalyan, R.id.status));
        kalyan.findViewById(R.id.play_game).performClick();
        Intent games = started();
        assertOpens(GameSelection.class, games);
        assertEquals("KALYAN", games.getStringExtra("market"));
        assertEquals("1", games.getStringExtra("is_open"));
        assertEquals("03:45 PM-05:45 PM", games.getStringExtra("timing"));
        kalyan.findViewById(R.id.chart).performClick();
        Intent chart = started();
        assertOpens(charts.class, chart);
        assertEquals(StartTest.server.url() + "/results/panel/KALYAN", chart.getStringExtra("href"));
    }

    @Test
    public void resultNotificationsSwitchOffAndOn() throws Exception {
        MainActivity home = home(newUser());
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        assertTrue("splash subscribed", topics.contains("result"));
        home.findViewById(R.id.menu_result).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.toggleSwitch.isChecked());
        assertFalse(topics.contains("result"));
        assertEquals("0", prefs().getString("result", ""));
        home.toggleSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(topics.contains("result"));
        assertEquals("1", prefs().getString("result", ""));
    }
}
