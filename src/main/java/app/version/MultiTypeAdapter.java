package app.version;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.c0_2;
import androidx.biometric.f0_2;
import androidx.fragment.app.r0_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.z_2;

import com.bumptech.glide.g;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;

import e7.b0_2;
import e7.c3_2;
import e7.e2_2;
import e7.f1_2;
import e7.k3_2;
import e7.l0_2;
import e7.n0_2;
import e7.o3_2;
import e7.v0_2;

import f.x_2;

import j.j_2;
import j.l_2;

import j1.e_2;
import j1.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

import app.response.t2_2;

import k5.h_2;

import k8.d_2;

import m1.o_2;
import m1.v_2;

import y2.i_2;

public final class MultiTypeAdapter implements z_2,
        i0.c_2,
        z5.b_2,
        o3_2,
        n0_2,
        j_2,
        a5.a_2,
        i_2,
        h_2 {
    public static volatile MultiTypeAdapter instance;
    // Selects which role this instance plays and how the delegate is interpreted.
    public final int kind;
    /**
     * The runtime type depends on kind. Each method casts it to the type it expects, so calling
     * one that does not match this instance's kind throws ClassCastException.
     */
    public Object delegate;

    public MultiTypeAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void a(String str, Bundle bundle) {
        // Only an empty or null name is accepted. The bundle is always logged as "_err" with
        // origin "auto".
        e2_2 eventLogger = (e2_2) this.delegate;
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((f1_2) eventLogger.a).n.getClass();

        eventLogger.z("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void b(String str, int code, Throwable error, byte[] data, Map map) {
        ((k3_2) this.delegate).m(str, code, error, data, map);
    }

    @Override
    public void f(byte[] bytes, int offset, int length, y2.h_2 options, m1.c_2 output) {
        // Positions the buffer so that exactly length bytes from offset are readable.
        o_2 data = (o_2) this.delegate;
        data.D(offset + length, bytes);
        data.F(offset);
        ArrayList arrayList = new ArrayList();
        while (data.a() > 0) {
            // Every box starts with an 8-byte size and type header, so boxSize - 8 bytes of body
            // follow.
            m1.a_2.e("Incomplete Mp4Webvtt Top Level box header found.", data.a() >= 8);
            int boxSize = data.g();
            // 'vttc' box
            if (data.g() == 1987343459) {
                // The body is made of child boxes. Each iteration consumes one child's header and
                // payload.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                l1.a_2 builder = null;
                while (remaining > 0) {
                    m1.a_2.e("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = data.g();
                    int childType = data.g();
                    int payloadSize = childSize - 8;
                    int sdkInt = v_2.a;
                    String payload = new String(data.a, data.b, payloadSize, d_2.c);
                    data.G(payloadSize);
                    remaining = (remaining - 8) - payloadSize;
                    // Child boxes: 'sttg' holds the cue settings, 'payl' the cue text.
                    if (childType == 1937011815) {
                        g3.h_2 settings = new g3.h_2();
                        g3.i_2.e(payload, settings);
                        builder = settings.a();
                    } else if (childType == 1885436268) {
                        charSequence = g3.i_2.f(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no text box still gets a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                l1.b_2 cue;
                if (builder != null) {
                    builder.a = charSequence;
                    cue = builder.a();
                } else {
                    Pattern pattern = g3.i_2.a;
                    g3.h_2 settings = new g3.h_2();
                    settings.c = charSequence;
                    cue = settings.a().a();
                }
                arrayList.add(cue);
            } else {
                // Boxes of any other type are skipped whole.
                data.G(boxSize - 8);
            }
        }
        output.accept(new y2.a_2(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public Object g() {
        t2_2 parts = (t2_2) this.delegate;
        return new f4.s_2(
                (i4.c_2) parts.m,
                (i4.c_2) parts.n,
                (i4.c_2) parts.o,
                (i4.c_2) parts.p,
                (f4.o_2) parts.q,
                (f4.o_2) parts.r,
                (a2.b_2) parts.s
        );
    }

    @Override
    public void h(l_2 menu) {
        x_2 actionBar = (x_2) this.delegate;
        Window.Callback callback = actionBar.d;
        // An open panel is closed. Otherwise the menu is shown only if onPreparePanel accepts it.
        if (actionBar.c.a.o()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean i(l_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void o(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        f0_2 fragment = (f0_2) this.delegate;
        Handler handler = fragment.u0;
        c0_2 runnable = fragment.v0;
        // Removing the pending callback before reposting means each new text restarts the 2-second
        // timer instead of queuing another run. The timer is rearmed even when there is no
        // TextView.
        handler.removeCallbacks(runnable);
        TextView textView = fragment.A0;
        if (textView != null) {
            textView.setText(charSequence);
        }
        handler.postDelayed(runnable, 2000L);
    }

    /**
     * Acts only when prefs.A accepts the current time. The flag k is set before the check on
     * importance 100, which starts a session only for a foreground process.
     */
    public void checkForeground() {
        c3_2 service = (c3_2) this.delegate;
        service.t();
        f1_2 runtime = (f1_2) service.a;
        v0_2 prefs = runtime.h;
        f1_2.i(prefs);
        // getClass() is used only to throw if n is null.
        runtime.n.getClass();
        if (!prefs.A(System.currentTimeMillis())) return;
        v0_2 prefs1 = runtime.h;
        f1_2.i(prefs1);
        prefs1.k.a(true);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        if (runningAppProcessInfo.importance != 100) return;
        l0_2 logger = runtime.i;
        f1_2.k(logger);
        logger.n.b("Detected application was in foreground");
        runtime.n.getClass();
        startSession(false, System.currentTimeMillis());
    }

    public void refreshView() {
        ((s_2) this.delegate).u.L();
    }

    /**
     * Does nothing unless runtime.g() holds. The session id is whole seconds, for example 5999 ms
     * gives 5, and the same value goes into "_sid" and the "_s" event.
     */
    public void startSession(boolean openToDesktop, long timeMillis) {
        c3_2 service = (c3_2) this.delegate;
        service.t();
        f1_2 runtime = (f1_2) service.a;
        if (!runtime.g()) return;
        v0_2 prefs = runtime.h;
        f1_2.i(prefs);
        prefs.n.g(timeMillis);
        runtime.n.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        l0_2 logger = runtime.i;
        f1_2.k(logger);
        logger.n.c(elapsedRealtime, "Session started, time");
        long seconds = timeMillis / 1000;
        Long sessionId = seconds;

        e2_2 eventLogger = runtime.p;
        f1_2.j(eventLogger);
        eventLogger.J(timeMillis, sessionId, "auto", "_sid");

        v0_2 prefs1 = runtime.h;
        f1_2.i(prefs1);
        // Clearing k after the session starts stops startSessionIfNeeded from starting it again.
        prefs1.k.a(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", seconds);
        // "_aib" is added only when flag Y is on and openToDesktop is true.
        if (runtime.g.C(null, b0_2.Y) && openToDesktop) {
            bundle.putLong("_aib", 1L);
        }
        e2_2 eventLogger1 = runtime.p;
        f1_2.j(eventLogger1);

        eventLogger1.B(timeMillis, bundle, "auto", "_s");
        w6_2 flags = w6_2.n;
        ((x6_2) flags.m.a()).getClass();
        if (!runtime.g.C(null, b0_2.b0)) return;
        v0_2 prefs2 = runtime.h;
        f1_2.i(prefs2);
        String storedValue = prefs2.s.k();
        // "_ssr" is sent only when flag b0 is on and a non-empty value is stored.
        if (!TextUtils.isEmpty(storedValue)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", storedValue);
            e2_2 eventLogger2 = runtime.p;
            f1_2.j(eventLogger2);
            eventLogger2.B(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    /**
     * prefs.n gets this time on every call. A session starts only while k is still set, whether
     * set here or by an earlier call.
     */
    public void startSessionIfNeeded(boolean openToDesktop, long timeMillis) {
        c3_2 service = (c3_2) this.delegate;
        service.t();
        service.x();
        f1_2 runtime = (f1_2) service.a;
        v0_2 prefs = runtime.h;
        f1_2.i(prefs);
        if (prefs.A(timeMillis)) {
            v0_2 prefs1 = runtime.h;
            f1_2.i(prefs1);
            prefs1.k.a(true);
            a8_2.b();
            if (runtime.g.C(null, b0_2.o0)) {
                runtime.o().z();
            }
        }
        v0_2 prefs2 = runtime.h;
        f1_2.i(prefs2);
        prefs2.n.g(timeMillis);

        v0_2 prefs3 = runtime.h;
        f1_2.i(prefs3);
        if (prefs3.k.b()) {
            startSession(openToDesktop, timeMillis);
        }
    }

    @Override
    public void onCancel() {
        int mode = this.kind;
        Object obj = this.delegate;
        // Kind 4 holds an Animator. Every other kind is treated as r0_2.
        switch (mode) {
            case 4:
                ((Animator) obj).end();
                break;
            default:
                ((r0_2) obj).a();
                break;
        }
    }

    public MultiTypeAdapter(g source) {
        this.kind = 9;
        // Copies source.a, so later changes to it are not seen here.
        this.delegate = Collections.unmodifiableMap(new HashMap(source.a));
    }

    public MultiTypeAdapter(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.delegate = sharedPreferences;
                File noBackupDir = c0.a_2.c(context);
                File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // A missing marker file in the no-backup directory means a fresh install or a
                // restore. Prefs that already hold data are then taken as restored and cleared.
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            boolean restored = false;
                            synchronized (this) {
                                if (!sharedPreferences.getAll().isEmpty()) {
                                    restored = true;
                                }
                            }
                            if (restored) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                        return;
                    } catch (IOException e) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                androidx.biometric.s_2 manager = new androidx.biometric.s_2(context, false);
                this.delegate = manager;
                return;
        }
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            case 21:
                this.delegate = new o_2();
                return;
            case 28:
                this.delegate = new n3_2(3);
                return;
            case 29:
                this.delegate = new HashMap();
                return;
            default:
                // The default is a HashSet, the form LibraryVersions reads as its store.
                this.delegate = new HashSet();
                return;
        }
    }

    public void flushIfNeeded(int value, boolean flush) {
        n3_2 counter = (n3_2) this.delegate;
        // Without flush, the only effect is a null check on the delegate.
        if (flush) {
            counter.b(value);
        } else {
            counter.getClass();
        }
    }

    @Override
    public Object get() {
        Object obj = this.delegate;
        // The delegate must supply a Context. A new instance is built on every call.
        Context context = (Context) ((ta.a_2) obj).get();
        int version = e6.j_2.p;
        return new e6.j_2(version, context, "com.google.android.datatransport.events");
    }

    public MultiTypeAdapter(f_2 attributes) {
        this.kind = 27;
        AudioAttributes.Builder usage = new AudioAttributes.Builder()
                .setContentType(attributes.m)
                .setFlags(attributes.n)
                .setUsage(attributes.o);
        int sdkInt = v_2.a;
        // Field p is applied only on API 29 and up, and q only on 32 and up. On lower levels they
        // are ignored.
        if (sdkInt >= 29) {
            j1.c_2.a(usage, attributes.p);
        }
        if (sdkInt >= 32) {
            e_2.a(usage, attributes.q);
        }
        this.delegate = usage.build();
    }

    public MultiTypeAdapter(EditText editText) {
        this.kind = 7;
        this.delegate = new h3_2(editText);
    }
}
