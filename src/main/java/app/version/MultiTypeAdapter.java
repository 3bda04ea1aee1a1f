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
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.Observer;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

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

import com.google.common.base.Charsets;

public final class MultiTypeAdapter implements Observer,
        CancellationSignal.OnCancelListener,
        z5.b_2,
        o3_2,
        n0_2,
        MenuBuilder.Callback,
        a5.a_2,
        SubtitleParser,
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
    public void parse(byte[] bytes, int offset, int length, SubtitleParser.OutputOptions options, Consumer output) {
        // Positions the buffer so that exactly length bytes from offset are readable.
        ParsableByteArray data = (ParsableByteArray) this.delegate;
        data.reset(bytes, offset + length);
        data.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (data.bytesLeft() > 0) {
            // Every box starts with an 8-byte size and type header, so boxSize - 8 bytes of body
            // follow.
            Assertions.checkArgument(data.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = data.readInt();
            // 'vttc' box
            if (data.readInt() == 1987343459) {
                // The body is made of child boxes. Each iteration consumes one child's header and
                // payload.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                Cue.Builder builder = null;
                while (remaining > 0) {
                    Assertions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.");
                    int childSize = data.readInt();
                    int childType = data.readInt();
                    int payloadSize = childSize - 8;
                    String payload = new String(data.getData(), data.getPosition(), payloadSize, Charsets.UTF_8);
                    data.skipBytes(payloadSize);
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
                Cue cue;
                if (builder != null) {
                    builder.setText(charSequence);
                    cue = builder.build();
                } else {
                    Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
                    g3.h_2 settings = new g3.h_2();
                    settings.c = charSequence;
                    cue = settings.a().build();
                }
                cues.add(cue);
            } else {
                // Boxes of any other type are skipped whole.
                data.skipBytes(boxSize - 8);
            }
        }
        output.accept(new CuesWithTiming(cues, C.TIME_UNSET, C.TIME_UNSET));
    }

    @Override
    public int getCueReplacementBehavior() {
        return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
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
    public void onMenuModeChange(MenuBuilder menu) {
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
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onChanged(Object obj) {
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
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                this.delegate = sharedPreferences;
                File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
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
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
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
                this.delegate = new ParsableByteArray();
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

    public MultiTypeAdapter(androidx.media3.common.AudioAttributes attributes) {
        this.kind = 27;
        AudioAttributes.Builder usage = new AudioAttributes.Builder()
                .setContentType(attributes.contentType)
                .setFlags(attributes.flags)
                .setUsage(attributes.usage);
        int sdkInt = Util.SDK_INT;
        // Field p is applied only on API 29 and up, and q only on 32 and up. On lower levels they
        // are ignored.
        if (sdkInt >= 29) {
            usage.setAllowedCapturePolicy(attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            usage.setSpatializationBehavior(attributes.spatializationBehavior);
        }
        this.delegate = usage.build();
    }

    public MultiTypeAdapter(EditText editText) {
        this.kind = 7;
        this.delegate = new h3_2(editText);
    }
}
