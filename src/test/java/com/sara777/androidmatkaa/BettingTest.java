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
    static int users;
    StubServer server;
    StubServer.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        StartTest.startServer();
    }

    /** A fresh user with 1000 coins, logged in; the server's time is 09:00, before every market opens. */
    @Before
    public void login() {
        server = StartTest.server;
        at("09:00");
        user = server.addUser("97" + String.format("%08d", ++users), "Bettor", "secret");
        user.wallet = 1000;
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().clear()
                .putString("session", user.session).putString("mobile", user.mobile).putString("wallet", "1000").apply();
    }

    void at(String time) {
        server.clock = Clock.fixed(LocalDate.now().atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault());
    }

    /** KALYAN's games as home starts them (open and close sessions both take bets). */
    static games games(String isOpen, String isClose) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), games.class).putExtra("market", "KALYAN")
                .putExtra("is_open", isOpen).putExtra("is_close", isClose);
        return Robolectric.buildActivity(games.class, intent).setup().get();
    }

    /** Taps the games tile with this label and builds the screen it starts. */
    static Activity play(String tile) {
        games menu = games("1", "1");
        click(tile(menu, tile));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(tile + " started", next);
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                    next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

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
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Confirms the shown confirm dialog and waits for the screen the reply opens. */
    static Intent confirm() throws InterruptedException {
        AlertDialog dialog = dialog();
        assertNotNull("confirm dialog", dialog.findViewById(R.id.after_deduction));
        click(dialog.findViewById(R.id.submit));
        return StartTest.nextScreen();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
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
        for (StubServer.Bid bid : server.bids) {
            if (bid.user.equals(user.mobile)) {
                out.append(out.length() == 0 ? "" : ",").append(bid.number).append(' ').append(bid.session).append(' ')
                        .append(bid.amount);
            }
        }
        return out.toString();
    }

    /** The reply went to thankyou, the wallet went down to left on the server and in the app. */
    void placed(Intent next, long left) {
        assertNotNull("bet answered", next);
        assertEquals(thankyou.class.getName(), next.getComponent().getClassName());
        assertEquals(left, user.wallet);
        assertEquals("" + left,
                RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString("wallet", ""));
    }

    @Test
    public void singleDigitBetIsPlacedAndThankYouReturnsToTheGames() throws Exception {
        Activity screen = play("Single Digit");
        type(screen, R.id.number, "7");
        type(screen, R.id.amount, "50");
        click(screen.findViewById(R.id.add));
        type(screen, R.id.number, "3");
        type(screen, R.id.amount, "20");
        click(screen.findViewById(R.id.add));
        click(screen.findViewById(R.id.submit));
        Intent next = confirm();
        placed(next, 930);
        assertEquals("7 OPEN 50,3 OPEN 20", bids());
        thankyou thanks = Robolectric.buildActivity(thankyou.class, next).setup().get();
        click(thanks.findViewById(R.id.submit));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(games.class.getName(), back.getComponent().getClassName());
        assertEquals("KALYAN", back.getStringExtra("market"));
        assertEquals("1", back.getStringExtra("is_open"));
    }
}
