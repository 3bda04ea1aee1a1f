/*
 * Robolectric tests that drive the app's betting screens against one StubServer, which StartTest
 * starts once and shares across test classes. Each test gets a new user with 1000 coins, a session
 * written into the "cuevasoft" preferences, and a server clock fixed at 09:00. Helpers build a
 * market's grid or games menu from intents, tap tiles, type into fields and idle the main looper,
 * then build whatever activity the tap queued. submit and confirm press submit, accept the confirm
 * dialog and wait for the reply's screen. placed and bids then compare the server's recorded bids
 * and wallet with the wallet the app stored.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubServer;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;
import java.util.function.BooleanSupplier;

import newps.classic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Betting: a market's games, each bet screen's add and submit, the stand-in's place-bet. */
@RunWith(RobolectricTestRunner.class)
public class BettingTest {
    /**
     * Static because JUnit makes a new instance for every test; an instance field would restart at
     * 0 each time and hand every test the same mobile number.
     */
    static int users;
    /**
     * Taken from StartTest.server in login. Bids and settings outlive each test on this shared
     * server, so bids() filters by user and tests that change settings or the clock put them back.
     */
    StubServer server;
    StubServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates so that this class and the other areas' tests reuse one running server.
        StartTest.startServer();
    }

    /** A fresh user with 1000 coins, logged in; the server's time is 09:00, before every market opens. */
    @Before
    public void login() {
        server = StartTest.server;
        at("09:00");
        // %08d zero-pads the counter to eight digits after "97", so the first user gets the
        // ten-digit mobile "9700000001".
        user = server.addUser("97" + String.format("%08d", ++users), "Bettor", "secret");
        // The server's balance; the preferences below hold the same 1000 as a string, and placed
        // checks both.
        user.wallet = 1000;
        // clear() first drops keys left by an earlier test, such as a lowered "wallet" or a
        // cleared "session".
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().clear()
                .putString("session", user.session).putString("mobile", user.mobile).putString("wallet", "1000").apply();
    }

    /** The server's own time again for the other areas' tests. */
    @After
    public void restoreClock() {
        // Needed because the server is shared and at() left it on a fixed clock.
        server.clock = Clock.systemDefaultZone();
    }

    void at(String time) {
        // Today's date at the given local time, frozen, so every request sees that moment. The
        // tests use 16:00 where the open session must count as over, as the server's "Open session
        // is over" reply confirms.
        server.clock = Clock.fixed(LocalDate.now().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault());
    }

    /** KALYAN's game grid with the extras home's market row gives it. */
    static Activity grid(String isOpen, String isClose) {
        // The extras give KALYAN an open time of 03:45 PM and a close time of 05:45 PM; the
        // market-close dialog test reads these back.
        return start(GameSelection.class, new Intent().putExtra("market", "KALYAN").putExtra("is_open", isOpen)
                .putExtra("is_close", isClose).putExtra("open_time", "03:45 PM").putExtra("close_time", "05:45 PM")
                .putExtra("timing", "03:45 PM-05:45 PM"));
    }

    /** Taps the grid's tile with this label and builds the screen it starts. */
    static Activity tap(Activity grid, String label) {
        // The grid's tiles are children only after layout, so laidOut must run before they are
        // counted.
        ViewGroup tiles = laidOut(grid.findViewById(R.id.recycler_view));
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // Matches the tile's nested item_title text exactly. Tiles in the games menu are
            // TextViews themselves; see tile().
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.item_title)).getText().toString().equals(label)) {
                click(tiles.getChildAt(i));
                // The label is used only in the failure message if nothing started.
                return next(label);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** KALYAN's games as home starts them, from its grid (open and close sessions both take bets). */
    static games games(String isOpen, String isClose) {
        // The cast fails the test if the "All Games" tile starts anything other than games.
        return (games) tap(grid(isOpen, isClose), "All Games");
    }

    /** Taps the games tile with this label and builds the screen it starts. */
    static Activity play(String tile) {
        // Both sessions are "1", so the market-closed dialog never blocks a tile and the bet
        // screen always opens.
        games menu = games("1", "1");
        click(tile(menu, tile));
        return next(tile);
    }

    /** Builds the screen that the last tap started. */
    static Activity next(String tile) {
        // Robolectric removes the intent it returns, so each started screen can be read once. It
        // returns null when nothing started, which the assertion reports under the tile's name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(tile + " started", next);
        try {
            // The screen is built with the started intent itself, so its extras reach onCreate;
            // setup() takes it through create, start and resume.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                    next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unlike the grid, the games menu's tiles container holds the TextViews directly, so their own
     * text is compared.
     */
    static View tile(games menu, String label) {
        ViewGroup tiles = menu.findViewById(R.id.tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i)).getText().toString().equals(label)) {
                return tiles.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + label);
    }

    static void click(View view) {
        // Idling runs work the click posted, such as a dialog or an activity start, before the
        // test looks for it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types each (id, text) pair into the screen and taps its add button. */
    static void add(Activity screen, Object... fields) {
        // Fields alternate id and text. For example, (number, "7", amount, "50") types 7, then 50,
        // then taps add. An odd count would throw an ArrayIndexOutOfBoundsException on the missing
        // text.
        for (int i = 0; i < fields.length; i += 2) {
            type(screen, (Integer) fields[i], (String) fields[i + 1]);
        }
        click(screen.findViewById(R.id.add));
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails the test when no dialog has been shown at all.
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Confirms the shown confirm dialog and waits for the screen the reply opens. */
    static Intent confirm() throws InterruptedException {
        AlertDialog dialog = dialog();
        // Only the confirm dialog has an after_deduction view. The wallet-too-low dialog lacks it,
        // and other tests use that to tell the two apart.
        assertNotNull("confirm dialog", dialog.findViewById(R.id.after_deduction));
        click(dialog.findViewById(R.id.submit));
        // The place-bet reply arrives off the main thread, so StartTest.nextScreen waits for the
        // screen it opens.
        return StartTest.nextScreen();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the looper each pass so the reply's
        // callbacks run. The final assertion fails the test on a timeout.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The bids the server recorded for the user, as "number session amount". */
    String bids() {
        StringBuilder out = new StringBuilder();
        // The shared server keeps every user's bids, so only this user's mobile is matched.
        for (StubServer.Bid bid : server.bids) {
            if (bid.user.equals(user.mobile)) {
                // Single spaces separate the fields and commas separate bids. A bid with an empty
                // session gives two spaces, as in "45  20" for a jodi.
                out.append(out.length() == 0 ? "" : ",").append(bid.number).append(' ').append(bid.session).append(' ')
                        .append(bid.amount);
            }
        }
        return out.toString();
    }

    /** The reply went to thankyou, the wallet went down to left on the server and in the app. */
    void placed(Intent next, long left) {
        assertNotNull("bet answered", next);
        // A thank-you screen is the only reply counted as placed. The wallet must then match on
        // the server and, as a string such as "930", in the preferences.
        assertEquals(thankyou.class.getName(), next.getComponent().getClassName());
        assertEquals(left, user.wallet);
        assertEquals("" + left,
                RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString("wallet", ""));
    }

    @Test
    public void singleDigitBetIsPlacedAndThankYouReturnsToTheGames() throws Exception {
        // Session OPEN because the clock is at 09:00. Bids of 50 and 20 make 70, so 1000 - 70
        // leaves 930.
        Activity screen = play("Single Digit");
        add(screen, R.id.number, "7", R.id.amount, "50");
        add(screen, R.id.number, "3", R.id.amount, "20");
        click(screen.findViewById(R.id.submit));
        Intent next = confirm();
        placed(next, 930);
        assertEquals("7 OPEN 50,3 OPEN 20", bids());
        thankyou thanks = Robolectric.buildActivity(thankyou.class, next).setup().get();
        click(thanks.findViewById(R.id.submit));
        // The thank-you button leads back to games for the same market, carrying KALYAN and
        // is_open "1".
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(games.class.getName(), back.getComponent().getClassName());
        assertEquals("KALYAN", back.getStringExtra("market"));
        assertEquals("1", back.getStringExtra("is_open"));
        // the bids show in the bid history
        GameHistory history = WalletTest.bidHistory();
        WalletTest.until("bids listed", () -> WalletTest.rows(history.recyclerView) == 2);
        // Row 0 is the bid on 3, the later one, so the history lists the newest bid first.
        assertEquals("3", WalletTest.text(WalletTest.row(history.recyclerView, 0), R.id.bet));
    }

    /** Submits the screen's bids, confirms them and checks what the server recorded and what is left. */
    void submit(Activity screen, String expected, long left) throws InterruptedException {
        // Shared by the tests whose screens go through the confirm dialog; crossing submits
        // straight to the server and is checked by hand.
        click(screen.findViewById(R.id.submit));
        placed(confirm(), left);
        assertEquals(expected, bids());
    }

    static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setClass points the caller's bare intent at the screen so that its extras arrive as
        // given.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The extras the bazar list gives a screen for KALYAN's open session. */
    static Intent bazar(String game, java.util.ArrayList<String> list) {
        // The bazar path puts the session into the market name, "KALYAN_OPEN", instead of sending
        // is_open and is_close extras.
        return new Intent().putExtra("market", "KALYAN_OPEN").putExtra("list", list).putExtra("game", game);
    }

    @Test
    public void aClosedMarketShowsTheMarketCloseDialog() {
        // Open session closed and close session running: Jodi is refused with the market-close
        // dialog, while Single Digit still opens.
        games menu = games("0", "1");
        click(tile(menu, "Jodi"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("KALYAN", ((TextView) dialog().findViewById(R.id.market_name)).getText().toString());
        assertEquals("03:45 PM", ((TextView) dialog().findViewById(R.id.open_result)).getText().toString());
        assertEquals("05:45 PM", ((TextView) dialog().findViewById(R.id.close_result)).getText().toString());
        click(tile(menu, "Single Digit"));
        assertEquals(single_bet.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // With both sessions closed, Single Digit is refused too and nothing starts.
        menu = games("0", "0");
        click(tile(menu, "Single Digit"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void gridBetSendsEachNumberWithAnAmount() throws Exception {
        // A mutable ArrayList, because the list goes in as an extra and is later compared with the
        // one handed on to single_bet.
        java.util.ArrayList<String> digits = new java.util.ArrayList<>(java.util.Arrays.asList("0", "1", "2", "3"));
        Activity screen = start(betting.class, bazar("single", digits));
        ((TextView) row(screen, 1).findViewById(R.id.amount)).setText("15");
        ((TextView) row(screen, 3).findViewById(R.id.amount)).setText("25");
        // Amounts typed into rows 1 and 3 update the total without any add: 15 + 25 = 40, which
        // leaves 960 after the bet.
        assertEquals("40", ((TextView) screen.findViewById(R.id.total_amount)).getText().toString());
        submit(screen, "1 OPEN 15,3 OPEN 25", 960);
        // its switch to single_bet keeps the market and the numbers
        screen = start(betting.class, bazar("single", digits));
        click(screen.findViewById(R.id.single));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(single_bet.class.getName(), next.getComponent().getClassName());
        assertEquals(digits, next.getStringArrayListExtra("list"));
    }

    @Test
    public void singlePannaBulkAddsTypedPannas() throws Exception {
        Activity screen = play("Single Patti Bulk");
        // The keypad builds the panna 128 digit by digit, and the add takes it at 10.
        click(screen.findViewById(R.id.key_1));
        click(screen.findViewById(R.id.key_2));
        click(screen.findViewById(R.id.key_8));
        add(screen, R.id.amount, "10");
        // Typing 112 and adding records nothing, since the server ends up with only 128, so 1000 -
        // 10 = 990.
        add(screen, R.id.number, "112", R.id.amount, "10");
        submit(screen, "128 OPEN 10", 990);
    }

    @Test
    public void singleDigitBulkBetsEachTappedDigit() throws Exception {
        Activity screen = play("Single Digit Bulk");
        // Each key press takes whatever amount is in the field at that moment: 4 at 10, then 9 at
        // 30, for 40 in all.
        type(screen, R.id.amount, "10");
        click(screen.findViewById(R.id.key_4));
        type(screen, R.id.amount, "30");
        click(screen.findViewById(R.id.key_9));
        assertEquals("10", ((TextView) screen.findViewById(R.id.digit_4)).getText().toString());
        submit(screen, "4 OPEN 10,9 OPEN 30", 960);
    }

    @Test
    public void jodiBulkAddsAsSoonAsNumberAndAmountAreValid() throws Exception {
        Activity screen = play("Jodi Bulk");
        type(screen, R.id.amount, "20");
        // One digit adds nothing. The second digit completes the jodi and adds it at once, so one
        // bid with no tap on add.
        type(screen, R.id.number, "4");
        type(screen, R.id.number, "45");
        assertEquals("1", ((TextView) screen.findViewById(R.id.total_bid)).getText().toString());
        submit(screen, "45  20", 980);
    }

    @Test
    public void spDpTpBetsThePannasOfTheDigit() throws Exception {
        Activity screen = play("SP DP TP");
        // With tp checked, digit 0 yields only 000; the server records the game as "triplepatti".
        click(screen.findViewById(R.id.tp_check));
        add(screen, R.id.number, "0", R.id.amount, "10");
        submit(screen, "000 OPEN 10", 990);
        assertEquals("triplepatti", server.bids.get(server.bids.size() - 1).game);
    }

    @Test
    public void spMotorBetsThePannasOfTheDigits() throws Exception {
        Activity screen = play("SP Motor");
        // The digits 1234 give every three-digit ascending pick: 123, 124, 134 and 234. Four bids
        // of 10 leave 960.
        add(screen, R.id.number, "1234", R.id.amount, "10");
        submit(screen, "123 OPEN 10,124 OPEN 10,134 OPEN 10,234 OPEN 10", 960);
    }

    @Test
    public void oddEvenBetsFiveDigits() throws Exception {
        Activity screen = play("Odd Even");
        // Even with the close session gives 0, 2, 4, 6 and 8 in CLOSE: five bids of 10 leave 950.
        click(screen.findViewById(R.id.even));
        click(screen.findViewById(R.id.close_button));
        add(screen, R.id.amount, "10");
        submit(screen, "0 CLOSE 10,2 CLOSE 10,4 CLOSE 10,6 CLOSE 10,8 CLOSE 10", 950);
    }

    @Test
    public void redBracketBetsTenJodis() throws Exception {
        Activity screen = play("Red Bracket");
        // Half bracket yields ten jodis whose digits differ by 5, from 05 to 94. Ten bids of 10
        // leave 900, even after two generates.
        click(screen.findViewById(R.id.half_bracket));
        add(screen, R.id.amount, "10");
        // a second generate replaces the bids instead of adding them again
        add(screen, R.id.amount, "10");
        submit(screen, "05  10,16  10,27  10,38  10,49  10,50  10,61  10,72  10,83  10,94  10", 900);
    }

    @Test
    public void crossingBetsEveryPairOfTheDigits() throws Exception {
        Activity screen = start(crossing.class, bazar("crossing", new java.util.ArrayList<>()));
        // Digits 1 and 2 pair into 11, 12, 21 and 22, so the total shows 4 × 10 = 40 before
        // anything is submitted.
        type(screen, R.id.number, "12");
        type(screen, R.id.amount, "10");
        assertEquals("40", ((TextView) screen.findViewById(R.id.total_amount)).getText().toString());
        click(screen.findViewById(R.id.submit));
        // Crossing's submit goes straight to the server without the confirm dialog, so the reply
        // screen is awaited directly.
        Intent next = StartTest.nextScreen();
        assertEquals(thankyou.class.getName(), next.getComponent().getClassName());
        assertEquals(960, user.wallet);
        assertEquals("11 OPEN 10,12 OPEN 10,21 OPEN 10,22 OPEN 10", bids());
        // without a market the thank-you screen goes home
        click(Robolectric.buildActivity(thankyou.class, next).setup().get().findViewById(R.id.back));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crossingJodiBetsTheCheckedDigits() throws Exception {
        Activity screen = play("Crossing Jodi");
        // Checked digits 3 and 7 give 33, 37, 73 and 77, for 40 in all.
        click(screen.findViewById(R.id.digit_3));
        click(screen.findViewById(R.id.digit_7));
        add(screen, R.id.amount, "10");
        submit(screen, "33  10,37  10,73  10,77  10", 960);
    }

    @Test
    public void digitBasedJodiBetsTheJodisOfTheDigits() throws Exception {
        Activity screen = play("Digit Based Jodi");
        add(screen, R.id.first_digit, "5", R.id.amount, "10");
        // One first digit gives ten bids; at 10 each they leave 1000 - 100 = 900.
        assertEquals("10", ((TextView) screen.findViewById(R.id.total_bid)).getText().toString());
        click(screen.findViewById(R.id.submit));
        placed(confirm(), 900);
    }

    @Test
    public void choicePannaBetsThePannasOfThePattern() throws Exception {
        Activity screen = play("Choice Panna");
        click(screen.findViewById(R.id.sp_check));
        // sp with 1 and 2 gives eight pannas, 123 to 129 and then 120; at 10 each they leave 920.
        add(screen, R.id.first_digit, "1", R.id.second_digit, "2", R.id.amount, "10");
        submit(screen, "123 OPEN 10,124 OPEN 10,125 OPEN 10,126 OPEN 10,127 OPEN 10,128 OPEN 10,129 OPEN 10,120 OPEN 10",
                920);
    }

    @Test
    public void anAmountAboveTheMaximumIsNotAdded() {
        Activity screen = play("Choice Panna");
        click(screen.findViewById(R.id.sp_check));
        // Here an amount over 10000 stays in the field and gets an error. Single Digit's field
        // caps it at 10000 instead, as the invalid-input test shows.
        add(screen, R.id.first_digit, "1", R.id.second_digit, "2", R.id.amount, "20000");
        assertEquals("Enter amount between 5 - 10000", ((TextView) screen.findViewById(R.id.amount)).getError().toString());
        screen = play("SP Motor");
        add(screen, R.id.number, "1234", R.id.amount, "20000");
        assertEquals("Enter amount between 5 - 10000", ((TextView) screen.findViewById(R.id.amount)).getError().toString());
    }

    @Test
    public void groupJodiBetsTheGroupOfTheNumber() throws Exception {
        Activity screen = play("Group Jodi");
        // Group of 12 gives eight jodis; at 10 each they leave 920.
        add(screen, R.id.number, "12", R.id.amount, "10");
        submit(screen, "12  10,17  10,21  10,26  10,62  10,67  10,71  10,76  10", 920);
        screen = play("Two Digit Panel");
        add(screen, R.id.number, "19", R.id.amount, "10");
        // the pannas holding 1 and 9: 129 139 149 159 169 179 189 190 119 199
        submit(screen, bids() + ",129 OPEN 10,139 OPEN 10,149 OPEN 10,159 OPEN 10,169 OPEN 10,179 OPEN 10,189 OPEN 10,"
                + "190 OPEN 10,119 OPEN 10,199 OPEN 10", 820);
        // stored as the game the app names, not by the numbers' shape
        assertEquals("cp", server.bids.get(server.bids.size() - 1).game);
    }

    @Test
    public void bettingGroupSendsTheTypedAmounts() throws Exception {
        // Group Betting is a grid tile, not a games-menu tile, so it is reached through tap.
        Activity screen = tap(grid("1", "1"), "Group Betting");
        click(screen.findViewById(R.id.key_2));
        ((TextView) row(screen, 3).findViewById(R.id.amount)).setText("40");
        submit(screen, "23  40", 960);
    }

    @Test
    public void halfSangamBetsDigitAndPanna() throws Exception {
        Activity screen = play("Half Sangam A");
        // Sangam bids join their two numbers with " - " and carry an empty session, hence the
        // double space.
        add(screen, R.id.first_number, "4", R.id.second_number, "130", R.id.amount, "10");
        submit(screen, "4 - 130  10", 990);
    }

    @Test
    public void fullSangamBetsTwoPannas() throws Exception {
        Activity screen = play("Full Sangam");
        add(screen, R.id.first_number, "123", R.id.second_number, "550", R.id.amount, "10");
        submit(screen, "123 - 550  10", 990);
    }

    @Test
    public void familySangamBetsBothFamilies() throws Exception {
        Activity screen = play("Family Sangam");
        add(screen, R.id.first_number, "111", R.id.second_number, "555", R.id.amount, "10");
        // Numbers 111 and 555 give 16 bids; at 10 each they leave 1000 - 160 = 840.
        assertEquals("16", ((TextView) screen.findViewById(R.id.total_bid)).getText().toString());
        click(screen.findViewById(R.id.submit));
        placed(confirm(), 840);
    }

    @Test
    public void sangamScreensGetFreshNumbersAndCheckTheWalletAgainstTheTotal() {
        games menu = games("1", "1");
        // Half Sangam A is tapped twice to check that the second tap also gets a full 220-entry
        // list.
        for (String tile : new String[] {"Single Digit", "Half Sangam A", "Half Sangam A", "Half Sangam B", "Full Sangam"}) {
            click(tile(menu, tile));
            List<?> list = (List<?>) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getSerializableExtra("list");
            // The game list each tile sends: 10 entries for Single Digit, 220 for the sangam
            // screens.
            assertEquals(tile, tile.equals("Single Digit") ? 10 : 220, list.size());
        }
        // the wallet of 100 covers the typed amount but not the bids' total
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("wallet", "100").apply();
        Activity screen = play("Half Sangam A");
        add(screen, R.id.first_number, "4", R.id.second_number, "130", R.id.amount, "60");
        add(screen, R.id.first_number, "4", R.id.second_number, "130", R.id.amount, "60");
        // The field is left at 60, which the wallet covers, so the refusal must come from the
        // bids' total of 120.
        type(screen, R.id.amount, "60");
        click(screen.findViewById(R.id.submit));
        assertEquals(null, dialog().findViewById(R.id.after_deduction));
        screen = play("Family Sangam");
        // 16 bids of 10 make 160, over the 100 in the wallet, though the typed 10 is well under
        // it.
        add(screen, R.id.first_number, "111", R.id.second_number, "555", R.id.amount, "10");
        type(screen, R.id.amount, "10");
        click(screen.findViewById(R.id.submit));
        assertEquals(null, dialog().findViewById(R.id.after_deduction));
    }

    @Test
    public void allInOneBetsAnyValidNumber() throws Exception {
        Activity screen = play("All In One");
        add(screen, R.id.number, "7", R.id.amount, "10");
        add(screen, R.id.number, "190", R.id.amount, "20");
        // the bulk add takes every number of the text, from the minimum amount on
        type(screen, R.id.number, "12, 34 5");
        type(screen, R.id.amount, "5");
        click(screen.findViewById(R.id.add_bulk));
        submit(screen, "7 OPEN 10,190 OPEN 20,12 OPEN 5,34 OPEN 5,5 OPEN 5", 955);
    }

    /** Lays a recycler out so that its rows exist, and returns row i. */
    static View row(Activity screen, int i) {
        // Bet screens use R.id.recycler, unlike the grid's R.id.recycler_view.
        return laidOut(screen.findViewById(R.id.recycler)).getChildAt(i);
    }

    /** The list laid out tall enough that its rows are children. */
    static ViewGroup laidOut(ViewGroup list) {
        // A fixed 480 × 4000 frame is tall enough that every row the tests touch is laid out as a
        // child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    Activity singleBet(String number, String amount) {
        // Types number and amount separately and then taps add, so tests can check field errors
        // that add() would run past.
        Activity screen = play("Single Digit");
        type(screen, R.id.number, number);
        type(screen, R.id.amount, amount);
        click(screen.findViewById(R.id.add));
        return screen;
    }

    @Test
    public void aRemovedBidLeavesTheListAndTheTotal() throws Exception {
        Activity screen = singleBet("7", "50");
        add(screen, R.id.number, "3", R.id.amount, "20");
        // Row 0 holds the first bid, 7 at 50. Removing it leaves one bid of 20, so the wallet goes
        // to 980.
        click(row(screen, 0).findViewById(R.id.bet_remove));
        assertEquals("1", text(screen, R.id.total_bid));
        assertEquals("20", text(screen, R.id.total_amount));
        submit(screen, "3 OPEN 20", 980);
    }

    @Test
    public void invalidNumbersAndAmountsAreNotAdded() {
        Activity screen = singleBet("12", "50");
        // "12" is refused on the Single Digit screen with an error on the number field.
        assertEquals("Enter valid number", ((TextView) screen.findViewById(R.id.number)).getError().toString());
        // The number is cleared and retyped as "1", so only the amount of 4, below the minimum of
        // 5, is at fault.
        add(screen, R.id.number, "", R.id.number, "1", R.id.amount, "4");
        assertEquals("Enter amount between 5 - 10000", ((TextView) screen.findViewById(R.id.amount)).getError().toString());
        type(screen, R.id.amount, "20000");
        // This field caps a typed 20000 at 10000 instead of flagging it.
        assertEquals("10000", text(screen, R.id.amount));
        click(screen.findViewById(R.id.submit));
        // No bids were added, so submit shows no dialog at all.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aLoneMinusInTheAmountIsCleared() {
        for (String tile : new String[] {"Single Digit", "Single Digit Bulk", "SP DP TP", "Group Jodi", "Jodi Bulk",
                "Single Patti Bulk", "Crossing Jodi", "Digit Based Jodi"}) {
            Activity screen = play(tile);
            // On each of these screens a lone minus sign is wiped from the amount field.
            type(screen, R.id.amount, "-");
            assertEquals(tile, "", text(screen, R.id.amount));
        }
    }

    @Test
    public void afterTheOpenSessionOnlyCloseIsOffered() throws Exception {
        at("16:00");
        // At 16:00 with is_open "0", Single Digit opens preset to CLOSE.
        click(tile(games("0", "1"), "Single Digit"));
        Activity screen = Robolectric.buildActivity(single_bet.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("CLOSE", text(screen, R.id.session));
        click(screen.findViewById(R.id.session));
        // The session picker hides its open choice; it is dismissed before bidding goes on.
        assertEquals(View.GONE, dialog().findViewById(R.id.open).getVisibility());
        dialog().dismiss();
        add(screen, R.id.number, "5", R.id.amount, "10");
        submit(screen, "5 CLOSE 10", 990);
    }

    @Test
    public void aWalletBelowTheTotalShowsTheErrorDialog() {
        // Only the app's stored wallet is lowered to 40, so the refusal comes from the app before
        // any request.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("wallet", "40").apply();
        Activity screen = singleBet("7", "50");
        click(screen.findViewById(R.id.submit));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.area3_wallet_too_low),
                ((TextView) dialog().findViewById(R.id.msg)).getText().toString());
        assertEquals(null, dialog().findViewById(R.id.after_deduction));
    }

    @Test
    public void theServerRefusesClosedSessionsShortWalletsAndDisabledAccounts() throws Exception {
        // the open session closed while the screen was open: the server's message
        Activity screen = singleBet("7", "50");
        // The screen was built at 09:00 with OPEN chosen; moving the clock makes the server
        // refuse, and its message is shown as a toast.
        at("16:00");
        click(screen.findViewById(R.id.submit));
        click(dialog().findViewById(R.id.submit));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Open session is over for KALYAN", ShadowToast.getTextOfLatestToast());
        // a wallet spent elsewhere
        at("09:00");
        // The server holds 30 while the preferences still say 1000, so the app shows the confirm
        // dialog and the server refuses.
        user.wallet = 30;
        screen = singleBet("7", "50");
        click(screen.findViewById(R.id.submit));
        click(dialog().findViewById(R.id.submit));
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Insufficient balance"));
        // Empty bids() also shows that the refused open-session bet was not recorded.
        assertEquals("", bids());
        assertEquals(30, user.wallet);
        // a disabled account is logged out
        user.blocked = true;
        screen = singleBet("7", "5");
        click(screen.findViewById(R.id.submit));
        Intent next = confirm();
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString("session", ""));
    }

    @Test
    public void aNetworkErrorShowsAToast() throws Exception {
        // a setting the server cannot read makes it fail the request without a reply
        server.settings.put("min_bet", "five");
        try {
            Activity screen = singleBet("7", "50");
            click(screen.findViewById(R.id.submit));
            click(dialog().findViewById(R.id.submit));
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally because later tests share these settings.
            server.settings.put("min_bet", "5");
        }
        // The failed request left the balance untouched.
        assertEquals(1000, user.wallet);
    }

    @Test
    public void starlineBetsCarryTheirTiming() throws Exception {
        // A starline slot at 10:00, whose id and timing travel as extras to starline_games.
        StubServer.Market slot = server.market("10:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), starline_games.class)
                .putExtra("market", slot.id).putExtra("timing", "10:00 AM");
        Activity menu = Robolectric.buildActivity(starline_games.class, intent).setup().get();
        click(menu.findViewById(R.id.single_digit));
        Activity screen = Robolectric.buildActivity(single_bet.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        add(screen, R.id.number, "2", R.id.amount, "10");
        submit(screen, "2 OPEN 10", 990);
        StubServer.Bid bid = server.bids.get(server.bids.size() - 1);
        // The bid keeps the timing extra and the slot's id as its market.
        assertEquals("10:00 AM", bid.timing);
        assertEquals(slot.id, bid.market);
    }

    @Test
    public void jackpotBetsGoToTheirSlot() throws Exception {
        StubServer.Market slot = null;
        for (StubServer.Market market : server.markets) {
            // Keeps the first market whose kind is "jackpot"; later ones leave slot unchanged.
            slot = slot == null && market.kind.equals("jackpot") ? market : slot;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelhiGames.class).putExtra("market", slot.id);
        click(Robolectric.buildActivity(DelhiGames.class, intent).setup().get().findViewById(R.id.jodi_bulk));
        Activity screen = Robolectric.buildActivity(jodi_bulk.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        type(screen, R.id.amount, "10");
        // The leading zero stays, so the jodi is recorded as "07" in the jackpot slot.
        type(screen, R.id.number, "07");
        submit(screen, "07  10", 990);
        assertEquals(slot.id, server.bids.get(server.bids.size() - 1).market);
    }
}
