package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: splash asks the stand-in backend for its settings and moves on to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("backend.url", server.url());
        }
    }

    /** Runs the main looper until the app starts another screen, and returns that screen's intent. */
    static Intent nextScreen() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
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
        Robolectric.buildActivity(splash.class).setup();
        Intent next = nextScreen();
        assertNotNull("splash moved on", next);
        assertEquals(login.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(server.settingsHash(), app.getSharedPreferences("cuevasoft", 0).getString("setting_hash", ""));
        Activity screen = Robolectric.buildActivity(login.class, next).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
    }

    @Test
    public void savedSessionReachesMainActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cuevasoft", 0).edit().putString("session", "token-1").apply();
        Robolectric.buildActivity(splash.class).setup();
        Intent next = nextScreen();
        assertNotNull("splash moved on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("starting"));
    }

    @Test
    public void olderAppIsSentToUpdate() throws Exception {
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
}
