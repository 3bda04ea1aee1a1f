/*
 * Drives the splash, login and lock flows in Robolectric against a StubServer whose address is
 * published through the backend.url system property before any screen starts. WalletTest also
 * calls startServer, so both classes share one server, and tests that change its fields restore
 * them in finally. WalletTest reuses nextScreen and shownBy: nextScreen reads which screen an
 * action started, and shownBy finds the alert a given screen is showing.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

import java.time.Duration;

import app.ui.LockedApplication;

import lock.LockRunnable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: splash asks the stand-in backend for its settings and moves on to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Stays null when backend.url was set from outside. The null check in startServer makes a
     * second call, such as the one from WalletTest, reuse the server already running.
     */
    static StubServer server;

    /** Starts the stand-in backend, unless -Dbackend.url points the app at one already running. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null && System.getProperty("backend.url") == null) {
            server = StubServer.start(0);
            System.setProperty("backend.url", server.url());
        }
    }

    /** Runs the main looper until the app starts another screen, and returns that screen's intent. */
    static Intent nextScreen() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Gives up after 10 000 ms by this clock and returns null, so callers assert non-null with
        // their own message.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off Robolectric's queue of started
            // activities, so each start is returned once.
            Intent next = shadowOf((android.app.Application) app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void firstStartReachesLogin() throws Exception {
        // Robolectric gives each test a fresh application, so no session saved by another test is
        // present and splash takes the login route.
        Robolectric.buildActivity(splash.class).setup();
        Intent next = nextScreen();
        assertNotNull("splash moved on", next);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // Splash must have saved a setting_hash from the server's settings reply before moving on.
        assertNotEquals("", app.getSharedPreferences("cuevasoft", 0).getString("setting_hash", ""));
        Activity screen = Robolectric.buildActivity(login.class, next).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
    }

    @Test
    public void savedSessionReachesMainActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory prefs at once, so splash already sees this session when it
        // starts.
        app.getSharedPreferences("cuevasoft", 0).edit().putString("session", "token-1").apply();
        Robolectric.buildActivity(splash.class).setup();
        Intent next = nextScreen();
        assertNotNull("splash moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("starting"));
    }

    @Test
    public void olderAppIsSentToUpdate() throws Exception {
        // Raising the server's latest version to 4 sends splash to Update with the server's update
        // link. The finally block puts 3 back because later tests share the same static server.
        server.latestVersion = 4;
        try {
            Robolectric.buildActivity(splash.class).setup();
            Intent next = nextScreen();
            assertNotNull("splash moved on", next);
            assertEquals(Update.class.getName(), next.getComponent().getClassName());
            assertEquals(server.updateLink, next.getStringExtra("link"));
        } finally {
            server.latestVersion = 3;
        }
    }

    @Test
    public void fiveMinutesAwayLocksTheApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted, so login does not ask for it first (PermissionScreen).
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<login> screen = Robolectric.buildActivity(login.class).setup();
        try {
            // A short break does not lock.
            screen.pause().stop();
            // idleFor advances the paused main looper's clock and runs what falls due in that
            // span, so four minutes in the background pass without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
            screen.restart().resume();
            assertFalse(LockRunnable.locked);
            assertNull(shadowOf(app).getNextStartedActivity());
            // Five minutes in the background lock the app: the lock screen comes first on return.
            screen.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            // The delayed task sets the flag while the screen is still stopped. The LockScreen
            // start happens only on the next resume.
            assertTrue(LockRunnable.locked);
            screen.restart().resume();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull("lock screen shown", next);
            assertEquals(LockScreen.class.getName(), next.getComponent().getClassName());
        } finally {
            // locked is static, so it is reset here; otherwise it would carry over into later
            // tests.
            LockRunnable.locked = false;
        }
    }

    /** The latest alert dialog that screen shows: the home screen behind it may show its own (popup, session expired). */
    static Dialog shownBy(Activity screen) {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context may wrap the activity. Unwrapping base contexts until the screen
            // or a non-wrapper is reached finds the owner.
            while (owner != screen && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Dialogs come in show order, so a later showing AlertDialog of this screen replaces
            // an earlier one. The result is null when the screen shows none.
            shown = owner == screen && dialog instanceof AlertDialog && dialog.isShowing() ? dialog : shown;
        }
        return shown;
    }
}
