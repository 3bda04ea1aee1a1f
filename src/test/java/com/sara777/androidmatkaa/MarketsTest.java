/*
 * Drives the market, starline, jackpot, result-history and chart screens under Robolectric against
 * StubServer, whose clock each test pins to noon of the current local day. logIn registers a fresh
 * user and stores its session in the "cuevasoft" preferences, so every screen's requests carry a
 * session the server knows; reset restores the real clock and wipes any results a test planted.
 * Screens are reached the way a user reaches them: fromHome clicks a home view and captures the
 * started Intent, and open builds the target activity from it. Replies arrive asynchronously, so
 * assertions go through waitFor, which idles the main looper until a condition holds or ten
 * seconds pass.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.DialogHelper;
import newps.classic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Markets, starline, jackpot, results and charts, from the home screen against the stand-in backend at 12:00. */
@RunWith(RobolectricTestRunner.class)
public class MarketsTest {
    /**
     * Static so the counter survives JUnit's new instance per test; each logIn takes the next
     * value, giving phone numbers "9610000000", "9610000001" and so on, so no two tests register
     * the same user.
     */
    private static int users;
    /**
     * Shared with StartTest, which started it once for the class; tests change its clock, results
     * and error pages, so anything they change must be undone in reset or a finally block.
     */
    private StubServer server;
    private Application app;
    /**
     * The server's current day in the system zone, used as the key when planting results so they
     * land on the date the screens ask for.
     */
    private LocalDate today;

    /**
     * Runs once before any test of the class; the server itself lives in StartTest.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
    }

    @Before
    public void logIn() {
        server = StartTest.server;
        app = RuntimeEnvironment.getApplication();
        ZoneId zone = ZoneId.systemDefault();
        today = LocalDate.now(zone);
        // With the clock fixed at 12:00, slot and session statuses are deterministic: sessions
        // that opened before noon no longer take bets, and the 13:00 slot is the first one still
        // running.
        server.clock = Clock.fixed(today.atTime(12, 0).atZone(zone).toInstant(), zone);
        // The counter keeps numbers unique within the run; the user stays registered on the server
        // after the test.
        StubServer.User user = server.addUser("96100" + String.format("%05d", users++), "Markets", "secret");
        // clear drops keys left by an earlier test, such as the "starline" and "delhi"
        // notification flags, before the new session is written; apply updates the in-memory
        // preferences at once, so the activity built next already sees the session.
        prefs().edit().clear().putString("session", user.session).apply();
    }

    @After
    public void reset() {
        // Put back so later tests, or other classes sharing the server, do not inherit a frozen
        // noon.
        server.clock = Clock.systemDefaultZone();
        // Only planted results are wiped; the markets and their schedules persist between tests.
        for (StubServer.Market market : server.markets) {
            market.openResult.clear();
            market.closeResult.clear();
        }
    }

    // Job 1, and the OPEN/CLOSE rows: two rows a market for a game, the row's own session decides.
    @Test
    public void bazarShowsOpenAndCloseRowsAndOpensTheBetScreenOfAnOpenOne() throws Exception {
        // Reaches the bet-session list through home's first market and its game grid, as a user
        // does.
        bazar screen = bazar("Crossing");
        RecyclerView list = loaded(screen.recyclerView);
        // Three markets with an OPEN and a CLOSE row each: the Jodi Grid test below sees the same
        // three markets as one row apiece.
        assertEquals(6, list.getAdapter().getItemCount());
        // SRIDEVI opens at 11:35 and closes at 12:35: at 12:00 only its CLOSE row takes bets.
        assertEquals("SRIDEVI OPEN", text(row(list, 0), R.id.name));
        assertEquals("11:35 AM", text(row(list, 0), R.id.time));
        assertEquals("SRIDEVI CLOSE", text(row(list, 1), R.id.name));
        // The CLOSE session is still open at noon, so its row starts the game screen with the
        // market id suffixed by the session.
        row(list, 1).performClick();
        Intent bet = shadowOf(app).getNextStartedActivity();
        assertEquals(crossing.class.getName(), bet.getComponent().getClassName());
        assertEquals("SRIDEVI_CLOSE", bet.getStringExtra("market"));
        assertEquals("crossing", bet.getStringExtra("game"));
        // A row whose session has passed shows a dialog naming it instead of starting anything,
        // which the null next Intent confirms.
        row(list, 0).performClick();
        assertEquals("SRIDEVI OPEN", dialogText(screen, R.id.market_name));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bazarGivesJodiOneRowAMarketAndOpensTheGridBetScreen() throws Exception {
        // Jodi takes no session split, so each market gives a single row.
        RecyclerView jodi = loaded(bazar("Jodi Grid").recyclerView);
        assertEquals(3, jodi.getAdapter().getItemCount());
        assertEquals("KALYAN", text(row(jodi, 1), R.id.name));
        row(jodi, 1).performClick();
        Intent bet = shadowOf(app).getNextStartedActivity();
        assertEquals(betting.class.getName(), bet.getComponent().getClassName());
        assertEquals("jodi", bet.getStringExtra("game"));
        // The bet screen receives the full number list in the "list" extra; 100 entries are
        // expected for jodi.
        assertEquals(100, bet.getStringArrayListExtra("list").size());
    }

    // Job 2: from home's drawer row.
    @Test
    public void starlineMarketsListOpensTheMarketsTimings() throws Exception {
        starline_markets screen = open(starline_markets.class, fromHome(R.id.menu_starline_markets));
        RecyclerView list = loaded(screen.recyclerView);
        assertEquals("TWENTY STARLINE", text(row(list, 0), R.id.name));
        row(list, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(starline_timings.class.getName(), next.getComponent().getClassName());
        assertEquals("TWENTY STARLINE", next.getStringExtra("market"));
        // The back view finishes the activity rather than navigating elsewhere.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // Job 3, and open versus closed slots: a slot runs until its time.
    @Test
    public void starlineTimingsShowSlotsResultsAndRates() throws Exception {
        // Planted before the screen opens so the first load already carries the 10:00 result.
        starlineSlot("10:00").openResult.put(today, "127");
        Intent intent = fromHome(R.id.starline);
        assertEquals("TWENTY STARLINE", intent.getStringExtra("market"));
        starline_timings screen = open(starline_timings.class, intent);
        RecyclerView slots = loaded(screen.recyclerView);
        // Twelve slots are listed; row 0 is 10:00 and row 3 is 13:00, the first slot after the
        // noon clock.
        assertEquals(12, slots.getAdapter().getItemCount());
        assertEquals("10-95", screen.singleRate.getText().toString());
        assertEquals("10-10000", screen.triplePannaRate.getText().toString());
        // The slot row shows the planted "127" followed by "-0".
        assertEquals("127-0", text(row(slots, 0), R.id.result));
        assertEquals("Closed for Today", text(row(slots, 0), R.id.status));
        assertEquals("127-0", text(row(loaded(screen.resultsRecyclerView), 0), R.id.result));
        row(slots, 0).performClick();
        // Tapping a closed slot shows a dialog with the slot's name and its 12-hour time instead
        // of starting the games screen.
        assertEquals("10:00", dialogText(screen, R.id.market_name));
        assertEquals("10:00 AM", dialogText(screen, R.id.open_result));
        assertEquals("Closed for Today", text(row(slots, 2), R.id.status));
        assertEquals("Running now", text(row(slots, 3), R.id.status));
        row(slots, 3).performClick();
        Intent games = shadowOf(app).getNextStartedActivity();
        assertEquals(starline_games.class.getName(), games.getComponent().getClassName());
        // The market extra carries the slot's server id, not its name, while timing is the 12-hour
        // form of 13:00.
        assertEquals(starlineSlot("13:00").id, games.getStringExtra("market"));
        assertEquals("01:00 PM", games.getStringExtra("timing"));
    }

    // Job 4.
    @Test
    public void starlineNotificationsFollowTheSwitch() throws Exception {
        // Each click on the row toggles the switch and the subscription together.
        starline_timings screen = open(starline_timings.class, fromHome(R.id.starline));
        screen.findViewById(R.id.notification_row).performClick();
        // The preference is written only after the toggle has been handled, so the test polls
        // instead of asserting at once.
        waitFor(() -> "1".equals(prefs().getString("starline", "")));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("starline"));
        screen.findViewById(R.id.notification_row).performClick();
        waitFor(() -> "0".equals(prefs().getString("starline", "")));
        assertFalse(FirebaseMessaging.getInstance().topics.contains("starline"));
        // A newly built screen reads the stored "0" and starts with the switch off.
        assertFalse(open(starline_timings.class, fromHome(R.id.starline)).notificationSwitch.isChecked());
    }

    // Job 5.
    @Test
    public void starlineBarOpensOverlayHistoryAndChart() throws Exception {
        starline_timings screen = open(starline_timings.class, fromHome(R.id.starline));
        screen.findViewById(R.id.rates).performClick();
        // The rates view shows the overlay in place; it is hidden again by its close view, not by
        // leaving the screen.
        assertEquals(View.VISIBLE, screen.overlayView.getVisibility());
        screen.findViewById(R.id.overlay_close).performClick();
        assertEquals(View.GONE, screen.overlayView.getVisibility());
        screen.findViewById(R.id.history).performClick();
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultHistory.class.getName(), history.getComponent().getClassName());
        assertEquals("starline", history.getStringExtra("type"));
        screen.findViewById(R.id.chart).performClick();
        // The chart view starts a screen whose "href" extra is built from DialogHelper.apiUrl.
        assertEquals(DialogHelper.apiUrl + "chart/starline", shadowOf(app).getNextStartedActivity().getStringExtra("href"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // Job 6.
    @Test
    public void starlineGamesOpenTheirBetScreensWithTheirNumbers() throws Exception {
        // runningRow supplies the Intent of the 13:00 slot, so market and timing extras flow
        // through to each bet screen.
        starline_games screen = open(starline_games.class, runningRow(R.id.starline));
        screen.findViewById(R.id.single_patti).performClick();
        Intent bet = shadowOf(app).getNextStartedActivity();
        assertEquals(single_bet.class.getName(), bet.getComponent().getClassName());
        assertEquals("singlepatti", bet.getStringExtra("game"));
        assertEquals("01:00 PM", bet.getStringExtra("timing"));
        assertEquals(starlineSlot("13:00").id, bet.getStringExtra("market"));
        // Single patti sends 120 entries; the DP motor list below has 90 and includes the sampled
        // numbers.
        assertEquals(120, bet.getStringArrayListExtra("list").size());
        screen.findViewById(R.id.dp_motor).performClick();
        bet = shadowOf(app).getNextStartedActivity();
        assertEquals(SpMotor.class.getName(), bet.getComponent().getClassName());
        assertEquals(90, bet.getStringArrayListExtra("list").size());
        assertTrue(bet.getStringArrayListExtra("list").containsAll(List.of("100", "112", "990")));
    }

    // Job 7: the jackpot row shows its time in a view of its own.
    @Test
    public void jackpotMarketsShowRatesTimesAndOpenTheGamesOfARunningOne() throws Exception {
        // The jackpot result is planted on the 10:00 slot for today before the screen loads.
        jackpotSlot("10:00").openResult.put(today, "68");
        DelhiJodiMarkets screen = open(DelhiJodiMarkets.class, fromHome(R.id.jackpot));
        RecyclerView markets = loaded(screen.recyclerView);
        assertEquals("10-950", screen.jodiRate.getText().toString());
        assertEquals("10:00", text(row(markets, 0), R.id.name));
        assertEquals("10:00 AM", text(row(markets, 0), R.id.time));
        // Jackpot shows the planted result unchanged, with no "-0" suffix as on the starline
        // slots.
        assertEquals("68", text(row(markets, 0), R.id.result));
        row(markets, 0).performClick();
        assertEquals("10:00 AM", dialogText(screen, R.id.open_result));
        // Row 3 is the 13:00 slot, the first still running at noon, so it starts the games screen.
        row(markets, 3).performClick();
        Intent games = shadowOf(app).getNextStartedActivity();
        assertEquals(DelhiGames.class.getName(), games.getComponent().getClassName());
        assertEquals(jackpotSlot("13:00").id, games.getStringExtra("market"));
        assertEquals("01:00 PM", games.getStringExtra("timing"));
    }

    // Job 8.
    @Test
    public void jackpotBarOpensPanelChartsHistoryAndNotifications() throws Exception {
        DelhiJodiMarkets screen = open(DelhiJodiMarkets.class, fromHome(R.id.jackpot));
        screen.findViewById(R.id.rates).performClick();
        assertEquals(View.VISIBLE, screen.panelView.getVisibility());
        screen.findViewById(R.id.chart).performClick();
        assertEquals(chart_menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.history).performClick();
        assertEquals("jackpot", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        SwitchCompat notifications = screen.findViewById(R.id.notification_switch);
        // Checking the switch directly fires its change listener, unlike the starline screen where
        // the row is clicked.
        notifications.setChecked(true);
        waitFor(() -> "1".equals(prefs().getString("delhi", "")));
        notifications.setChecked(false);
        waitFor(() -> "0".equals(prefs().getString("delhi", "")));
        // Switching off also drops the "delhi" topic subscription.
        assertFalse(FirebaseMessaging.getInstance().topics.contains("delhi"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    // Job 9.
    @Test
    public void jackpotGamesOpenTheirBetScreens() throws Exception {
        DelhiGames screen = open(DelhiGames.class, runningRow(R.id.jackpot));
        screen.findViewById(R.id.jodi_bulk).performClick();
        Intent bet = shadowOf(app).getNextStartedActivity();
        assertEquals(jodi_bulk.class.getName(), bet.getComponent().getClassName());
        assertEquals(jackpotSlot("13:00").id, bet.getStringExtra("market"));
        assertEquals("jodi", bet.getStringExtra("game"));
        assertEquals(100, bet.getStringArrayListExtra("list").size());
        // Red Bracket's game extra is its display title, not a lowercase key like "jodi".
        screen.findViewById(R.id.red_bracket).performClick();
        bet = shadowOf(app).getNextStartedActivity();
        assertEquals(RedBracket.class.getName(), bet.getComponent().getClassName());
        assertEquals("Red Bracket", bet.getStringExtra("game"));
        // after the jodi tiles, Single lists the ten digits alone
        screen.findViewById(R.id.single).performClick();
        assertEquals(10, shadowOf(app).getNextStartedActivity().getStringArrayListExtra("list").size());
    }

    // Job 10, and the date filter: only the chosen day's results, none on a day without.
    @Test
    public void resultHistoryShowsTheResultsOfThePickedDay() throws Exception {
        // SRIDEVI gets both results yesterday and KALYAN only an open result today, so each day
        // filter yields a known row set.
        LocalDate yesterday = today.minusDays(1);
        server.market("SRIDEVI").openResult.put(yesterday, "123");
        server.market("SRIDEVI").closeResult.put(yesterday, "990");
        server.market("KALYAN").openResult.put(today, "570");
        ResultHistory screen = resultHistory(R.id.result_main);
        RecyclerView results = loaded(screen.recyclerView);
        // The screen opens on today, so only KALYAN appears; SRIDEVI's results are on the previous
        // day.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("KALYAN", text(row(results, 0), R.id.market));
        assertEquals("570-2*-***", text(row(results, 0), R.id.result));
        // Choosing a date reloads the list, so the next check polls for SRIDEVI instead of reading
        // at once.
        pickDate(screen, yesterday);
        waitFor(() -> "SRIDEVI".equals(text(row(screen.recyclerView, 0), R.id.market)));
        assertEquals("123-68-990", text(row(screen.recyclerView, 0), R.id.result));
        // The date view shows the picked day in ISO form, matching LocalDate.toString.
        assertEquals(yesterday.toString(), screen.dateView.getText().toString());
        pickDate(screen, today.minusDays(2));
        // The adapter already exists here, so loaded cannot be used; the wait is for the reloaded
        // list to be empty.
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 0);
    }

    // A reply that is not JSON shows the error dialog.
    @Test
    public void resultHistoryErrorPageShowsTheErrorDialog() throws Exception {
        // The path then replies with this HTML body; the finally block removes it even when an
        // assertion fails, so later tests get normal replies.
        server.errorPages.put("/api/result-history", "<html>Server error</html>");
        try {
            ResultHistory screen = resultHistory(R.id.result_main);
            // The dialog appears only after the failed reply is handled.
            waitFor(() -> StartTest.shownBy(screen) != null);
            assertEquals("An unknown error occurred.", dialogText(screen, R.id.msg));
        } finally {
            server.errorPages.remove("/api/result-history");
        }
    }

    // Job 11, and the search filter.
    @Test
    public void chartListFiltersBySearchAndOpensJodiAndPanelCharts() throws Exception {
        chart_menu screen = open(chart_menu.class, fromHome(R.id.menu_charts));
        assertEquals(3, loaded(screen.recyclerView).getAdapter().getItemCount());
        // The search narrows the three markets to MAIN BAZAR while the text is typed, without any
        // reload.
        screen.searchInput.setText("main b");
        RecyclerView list = screen.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("MAIN BAZAR", text(row(list, 0), R.id.name));
        row(list, 0).findViewById(R.id.jodi).performClick();
        // The space in the market name is encoded as "+" in the chart link.
        assertEquals(DialogHelper.baseUrl + "/results/jodi/MAIN+BAZAR",
                shadowOf(app).getNextStartedActivity().getStringExtra("href"));
        row(list, 0).findViewById(R.id.panel).performClick();
        assertEquals(DialogHelper.baseUrl + "/results/panel/MAIN+BAZAR",
                shadowOf(app).getNextStartedActivity().getStringExtra("href"));
        // Clearing the search brings back the full list.
        screen.searchInput.setText("");
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
    }

    // Job 12.
    @Test
    public void chartLoadsThePageItIsGiven() throws Exception {
        starline_timings starline = open(starline_timings.class, fromHome(R.id.starline));
        starline.findViewById(R.id.chart).performClick();
        // The Intent the chart view started is handed to the chart screen unchanged.
        charts screen = open(charts.class, shadowOf(app).getNextStartedActivity());
        WebView page = screen.findViewById(R.id.webview);
        // The WebView loads exactly the href from the Intent.
        assertEquals(DialogHelper.apiUrl + "chart/starline", shadowOf(page).getLastLoadedUrl());
    }

    // The error paths: a server error reply shows the error dialog, a request that cannot be sent a toast.
    @Test
    public void serverErrorReplyShowsTheErrorDialog() throws Exception {
        // The Intent is captured from home while the session is still valid; the session is
        // replaced only afterwards.
        Intent intent = fromHome(R.id.jackpot);
        // A session the server never issued makes the jackpot request fail with an error reply
        // shown as "Session expired".
        prefs().edit().putString("session", "unknown").apply();
        DelhiJodiMarkets screen = open(DelhiJodiMarkets.class, intent);
        waitFor(() -> StartTest.shownBy(screen) != null);
        assertEquals("Session expired", dialogText(screen, R.id.msg));
    }

    @Test
    public void requestThatCannotBeSentShowsTheToast() throws Exception {
        // With no session stored, the request is not sent and the screen reports it with a toast
        // instead of a dialog.
        prefs().edit().remove("session").apply();
        open(starline_markets.class, null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the app and tests share this preferences file by name.
        return app.getSharedPreferences("cuevasoft", 0);
    }

    /** The Intent of the screen that the home screen's view opens. */
    private Intent fromHome(int view) {
        // A fresh home activity is built on every call, so nothing carries over from an earlier
        // screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(view).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails the test when the click started nothing.
        assertNotNull("home opened a screen", next);
        return next;
    }

    /** The Intent that the first running row (13:00 at 12:00) of the starline or jackpot screen starts. */
    private Intent runningRow(int homeView) throws InterruptedException {
        // Any view other than R.id.starline is treated as the jackpot entry.
        Class<? extends Activity> kind = homeView == R.id.starline ? starline_timings.class : DelhiJodiMarkets.class;
        Activity screen = Robolectric.buildActivity(kind, fromHome(homeView)).setup().get();
        // Row 3 is the 13:00 slot, the first running one under the noon clock; its click gives the
        // Intent returned.
        row(loaded(screen.findViewById(R.id.recyclerview)), 3).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** ResultHistory as the bids menu of home opens it with one of its result buttons. */
    private ResultHistory resultHistory(int button) {
        // ResultHistory is reached only through the bids menu, so that screen is opened first and
        // the button clicked there.
        open(my_bids.class, fromHome(R.id.menu_bids)).findViewById(button).performClick();
        return open(ResultHistory.class, shadowOf(app).getNextStartedActivity());
    }

    /** bazar as the game grid of home's first market (SRIDEVI) opens it with the tile of that game. */
    private bazar bazar(String game) throws InterruptedException {
        MainActivity home = open(MainActivity.class, null);
        // Waits until the market list has rows, since row 0 (SRIDEVI) must exist before its play
        // button is clicked.
        waitFor(() -> home.marketList.getAdapter() != null && home.marketList.getAdapter().getItemCount() > 0);
        row(home.marketList, 0).findViewById(R.id.play_game).performClick();
        RecyclerView games = open(GameSelection.class, shadowOf(app).getNextStartedActivity()).findViewById(R.id.recycler_view);
        int tile = 0;
        // Linear search by tile title; if none matches, tile ends at the item count, row returns
        // an empty View, and the click starts nothing.
        while (tile < games.getAdapter().getItemCount() && !game.equals(text(row(games, tile), R.id.item_title))) {
            tile++;
        }
        row(games, tile).performClick();
        return open(bazar.class, shadowOf(app).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private StubServer.Market starlineSlot(String name) {
        return slot("starline", name);
    }

    private StubServer.Market jackpotSlot(String name) {
        return slot("jackpot", name);
    }

    /**
     * Markets are matched by kind and name together, since starline and jackpot both have slots
     * named like "10:00".
     */
    private StubServer.Market slot(String kind, String name) {
        for (StubServer.Market market : server.markets) {
            if (market.kind.equals(kind) && market.name.equals(name)) {
                return market;
            }
        }
        // A missing slot fails the test with the name that was asked for.
        throw new AssertionError(name);
    }

    /** Waits for the reply that gives the list its adapter. */
    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        // The adapter is set only once the reply arrives, so its presence marks the list as
        // loaded.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten seconds of wall time, checked before every poll.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("in time", System.currentTimeMillis() < deadline);
            // Runs the main-thread tasks posted by network callbacks, which Robolectric holds
            // until the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background request threads time to progress between polls.
            Thread.sleep(10);
        }
    }

    /** The list's row at position, laid out as a child of the list. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView binds no view holders until measured and laid out; the tall 20000-pixel
        // height makes every row used here bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row not yet bound becomes an empty detached View, so text returns null instead of
        // throwing and waitFor can keep polling.
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null when the row has no view with that id, as on the empty placeholder row.
        return view == null ? null : view.getText().toString();
    }

    private static String dialogText(Activity screen, int id) {
        Dialog dialog = StartTest.shownBy(screen);
        // Fails with a clear message when no dialog is shown, before the view lookup.
        assertNotNull("a dialog shown", dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void pickDate(ResultHistory screen, LocalDate day) {
        screen.dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so March (month value 3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing the positive button fires the date listener, which reloads the results for that
        // day.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

}
