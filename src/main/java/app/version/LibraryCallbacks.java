/*
 * Gathers many unrelated library callbacks into one class whose behavior is picked by a kind code
 * and a delegate object set at construction. Each interface method casts the delegate to the one
 * type it works with: an event logger, a network logger, a byte buffer for boxed WebVTT cues, a
 * Glide job factory state, a toolbar action bar, a fingerprint dialog, or a session service. The
 * session methods form a chain: startSessionIfNeeded and checkForeground set pendingSession when
 * the stored state has timed out, then call startSession, which logs the session events and clears
 * the flag. Some constructors take the kind as an argument, while others fix it by the type of
 * their source.
 */
package app.version;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogResetRunnable;
import androidx.biometric.FingerprintDialogState;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.fragment.app.FragmentHostHook;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;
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
import androidx.media3.extractor.text.webvtt.WebvttCueBuilder;
import androidx.media3.extractor.text.webvtt.WebvttCueReader;

import com.bumptech.glide.ExperimentsBuilder;
import com.bumptech.glide.load.engine.EngineJobParts;
import com.bumptech.glide.load.engine.EngineListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.internal.measurement.FlagRegistry;
import com.google.android.gms.internal.measurement.TextFieldWatcher;
import com.google.android.gms.internal.measurement.Counter;
import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.android.gms.internal.measurement.FlagValues;

import com.google.android.gms.measurement.internal.MeasurementConfig;
import com.google.android.gms.measurement.internal.SessionService;
import com.google.android.gms.measurement.internal.EventLogger;
import com.google.android.gms.measurement.internal.MeasurementRuntime;
import com.google.android.gms.measurement.internal.NetworkLogger;
import com.google.android.gms.measurement.internal.MeasurementLogger;
import com.google.android.gms.measurement.internal.EventCallback;
import com.google.android.gms.measurement.internal.NetworkResponseCallback;
import com.google.android.gms.measurement.internal.PersistedState;

import androidx.appcompat.app.ToolbarActionBarState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import com.bumptech.glide.load.engine.EngineJobFactoryState;

import transport.Factory;

import com.google.common.base.Charsets;

public final class LibraryCallbacks implements Observer,
        CancellationSignal.OnCancelListener,
        NetworkResponseCallback,
        EventCallback,
        MenuBuilder.Callback,
        FactoryPools.Factory,
        SubtitleParser,
        Factory {
    /**
     * Declared volatile, so a value written to this static field on one thread is seen by reads on
     * other threads.
     */
    public static volatile LibraryCallbacks instance;
    // Selects which role this instance plays and how the delegate is interpreted.
    public final int kind;
    /**
     * The runtime type depends on kind. Each method casts it to the type it expects, so calling
     * one that does not match this instance's kind throws ClassCastException.
     */
    public Object delegate;

    /**
     * Generic constructor: it accepts any kind with any delegate, and nothing checks that the
     * delegate's type matches the kind.
     */
    public LibraryCallbacks(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // Only an empty or null name is accepted. The bundle is always logged as "_err" with
        // origin "auto".
        EventLogger eventLogger = (EventLogger) this.delegate;
        if (!TextUtils.isEmpty(name)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementRuntime) eventLogger.runtime).clock.getClass();

        // The timestamp comes from the system wall clock. The getClass call just above only forces
        // a null check on the runtime clock.
        eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Forwards every argument unchanged, so this instance must be built with a NetworkLogger
     * delegate.
     */
    @Override
    public void onResponse(String appId, int code, Throwable error, byte[] data, Map headers) {
        ((NetworkLogger) this.delegate).logResponse(appId, code, error, data, headers);
    }

    /**
     * Reads top-level boxes from bytes between offset and offset plus length, then emits every cue
     * found as one CuesWithTiming with unset start and duration. The delegate buffer is reused and
     * reset on every call.
     */
    @Override
    public void parse(byte[] bytes, int offset, int length, SubtitleParser.OutputOptions options, Consumer output) {
        // Positions the buffer so that exactly length bytes from offset are readable.
        ParsableByteArray data = (ParsableByteArray) this.delegate;
        // reset takes the end index, not the length. Offset 4 and length 20 give a limit of 24,
        // and setPosition(4) then leaves exactly 20 readable bytes.
        data.reset(bytes, offset + length);
        data.setPosition(offset);
        // Cues are kept in the order their boxes appear. An input with no matching box still emits
        // one empty list.
        ArrayList cues = new ArrayList();
        while (data.bytesLeft() > 0) {
            // Every box starts with an 8-byte size and type header, so boxSize - 8 bytes of body
            // follow.
            Assertions.checkArgument(data.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            // boxSize counts its own 8 header bytes, so a 20-byte box carries 12 bytes of body.
            int boxSize = data.readInt();
            // 'vttc' box
            if (data.readInt() == 1987343459) {
                // The body is made of child boxes. Each iteration consumes one child's header and
                // payload.
                int remaining = boxSize - 8;
                CharSequence cueText = null;
                Cue.Builder builder = null;
                // remaining counts the unread bytes of the parent box. With boxSize 40 and two
                // 16-byte children, it goes from 32 to 16 to 0.
                while (remaining > 0) {
                    Assertions.checkArgument(remaining >= 8, "Incomplete vtt cue box header found.");
                    int childSize = data.readInt();
                    int childType = data.readInt();
                    int payloadSize = childSize - 8;
                    // The payload is decoded as UTF-8 straight from the backing array at the
                    // current position, before skipBytes moves past it. Swapping these two lines
                    // would decode the wrong bytes.
                    String payload = new String(data.getData(), data.getPosition(), payloadSize, Charsets.UTF_8);
                    data.skipBytes(payloadSize);
                    // Subtracts the child's full size, which is its 8 header bytes plus
                    // payloadSize.
                    remaining = (remaining - 8) - payloadSize;
                    // Child boxes: 'sttg' holds the cue settings, 'payl' the cue text.
                    if (childType == 1937011815) {
                        WebvttCueBuilder settings = new WebvttCueBuilder();
                        WebvttCueReader.parseCueSettingsList(payload, settings);
                        // If several settings boxes appear, the last one replaces the builder from
                        // the earlier ones.
                        builder = settings.toCueBuilder();
                    } else if (childType == 1885436268) {
                        // The text is trimmed and parsed with no cue id and no styles. A later
                        // text box replaces an earlier one.
                        cueText = WebvttCueReader.parseCueText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no text box still gets a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // Parsed settings become the base of the cue when present. Otherwise a default
                // WebvttCueBuilder supplies the default layout for the text.
                if (builder != null) {
                    builder.setText(cueText);
                    cue = builder.build();
                } else {
                    WebvttCueBuilder settings = new WebvttCueBuilder();
                    settings.text = cueText;
                    cue = settings.toCueBuilder().build();
                }
                cues.add(cue);
            } else {
                // Boxes of any other type are skipped whole.
                data.skipBytes(boxSize - 8);
            }
        }
        output.accept(new CuesWithTiming(cues, C.TIME_UNSET, C.TIME_UNSET));
    }

    /**
     * Cues from successive parse calls are merged with earlier ones rather than replacing them.
     */
    @Override
    public int getCueReplacementBehavior() {
        return Format.CUE_REPLACEMENT_BEHAVIOR_MERGE;
    }

    /**
     * Each call of this pool factory builds a new EngineJobParts. All the parts it builds share
     * the same executors, listeners and pool taken from the delegate.
     */
    @Override
    public Object create() {
        EngineJobFactoryState parts = (EngineJobFactoryState) this.delegate;
        return new EngineJobParts(
                (GlideExecutor) parts.diskCacheExecutor,
                (GlideExecutor) parts.sourceExecutor,
                (GlideExecutor) parts.sourceUnlimitedExecutor,
                (GlideExecutor) parts.animationExecutor,
                (EngineListener) parts.engineJobListener,
                (EngineListener) parts.resourceListener,
                (Pools.Pool) parts.pool
        );
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBarState actionBar = (ToolbarActionBarState) this.delegate;
        Window.Callback callback = actionBar.windowCallback;
        // An open panel is closed. Otherwise the menu is shown only if onPreparePanel accepts it.
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            // Closing reports the support action bar feature id, while preparing asks about the
            // options panel id with a null view.
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    /**
     * Returning false leaves menu item selection unhandled by this callback.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Observer of the dialog's help text. Each value must be a CharSequence, and it is shown in
     * the help message view when one exists.
     */
    @Override
    public void onChanged(Object value) {
        CharSequence helpText = (CharSequence) value;
        FingerprintDialogState fragment = (FingerprintDialogState) this.delegate;
        Handler handler = fragment.handler;
        FingerprintDialogResetRunnable runnable = fragment.resetRunnable;
        // Removing the pending callback before reposting means each new text restarts the 2-second
        // timer instead of queuing another run. The timer is rearmed even when there is no
        // TextView.
        handler.removeCallbacks(runnable);
        TextView textView = fragment.helpMessageView;
        if (textView != null) {
            textView.setText(helpText);
        }
        handler.postDelayed(runnable, 2000L);
    }

    /**
     * Acts only when state.hasSessionTimedOut accepts the current time. The flag pendingSession is set before the check on
     * importance 100, which starts a session only for a foreground process.
     */
    public void checkForeground() {
        SessionService service = (SessionService) this.delegate;
        // The thread check runs first, before any persisted state is read.
        service.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkCreated(state);
        // The timeout is judged against the current wall-clock time. If it has not timed out,
        // pendingSession is left as it is and no session starts.
        if (!state.hasSessionTimedOut(System.currentTimeMillis())) return;
        PersistedState pendingState = runtime.state;
        MeasurementRuntime.checkCreated(pendingState);
        pendingState.pendingSession.set(true);
        // getMyMemoryState fills this record with the calling process's importance.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // Only IMPORTANCE_FOREGROUND continues. A background process returns with pendingSession
        // still set, so a later startSessionIfNeeded call starts the session.
        if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return;
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkCreated(logger);
        logger.verbose.log("Detected application was in foreground");
        // openToDesktop is false here, so the "_aib" parameter is never added on this path.
        startSession(false, System.currentTimeMillis());
    }

    public void refreshView() {
        ((FragmentHostHook) this.delegate).host.invalidateOptionsMenu();
    }

    /**
     * Does nothing unless runtime.isMeasurementEnabled() holds. The session id is whole seconds, for example 5999 ms
     * gives 5, and the same value goes into "_sid" and the "_s" event.
     */
    public void startSession(boolean openToDesktop, long timeMillis) {
        SessionService service = (SessionService) this.delegate;
        service.checkOnWorkerThread();
        MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
        // With measurement disabled, lastActivityTime and pendingSession are left untouched, so a
        // pending session stays pending.
        if (!runtime.isMeasurementEnabled()) return;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkCreated(state);
        // Records the session start as the last activity time, using the caller's wall-clock
        // milliseconds.
        state.lastActivityTime.set(timeMillis);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.checkCreated(logger);
        // The logged time is elapsedRealtime since boot, not the timeMillis used for the session
        // id.
        logger.verbose.log(elapsedRealtime, "Session started, time");
        long seconds = timeMillis / 1000;
        Long sessionId = seconds;

        EventLogger eventLogger = runtime.eventLogger;
        MeasurementRuntime.checkCreated(eventLogger);
        // Sets the "_sid" user property with origin "auto", stamped with timeMillis.
        eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");

        PersistedState pendingState = runtime.state;
        MeasurementRuntime.checkCreated(pendingState);
        // Clearing pendingSession after the session starts stops startSessionIfNeeded from starting it again.
        pendingState.pendingSession.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", seconds);
        // "_aib" is added only when FLAG_AIB is on and openToDesktop is true.
        if (runtime.config.isEnabled(null, MeasurementConfig.FLAG_AIB) && openToDesktop) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger sessionLogger = runtime.eventLogger;
        MeasurementRuntime.checkCreated(sessionLogger);

        // The "_s" event and the "_sid" property share the same timeMillis and the same seconds
        // value.
        sessionLogger.logEvent(timeMillis, bundle, "auto", "_s");
        FlagHolder flags = FlagHolder.INSTANCE;
        ((FlagValues) flags.supplier.get()).getClass();
        // Without FLAG_SSR, the method ends after the "_s" event.
        if (!runtime.config.isEnabled(null, MeasurementConfig.FLAG_SSR)) return;
        PersistedState stitchingState = runtime.state;
        MeasurementRuntime.checkCreated(stitchingState);
        String storedValue = stitchingState.sessionStitchingValue.get();
        // "_ssr" is sent only when FLAG_SSR is on and a non-empty value is stored.
        if (!TextUtils.isEmpty(storedValue)) {
            Bundle stitchingParams = new Bundle();
            // The stored stitching value is sent under the "_ffr" key of the "_ssr" event.
            stitchingParams.putString("_ffr", storedValue);
            EventLogger stitchingLogger = runtime.eventLogger;
            MeasurementRuntime.checkCreated(stitchingLogger);
            stitchingLogger.logEvent(timeMillis, stitchingParams, "auto", "_ssr");
        }
    }

    /**
     * state.lastActivityTime gets this time on every call. A session starts only while pendingSession is still set, whether
     * set here or by an earlier call.
     */
    public void startSessionIfNeeded(boolean openToDesktop, long timeMillis) {
        SessionService service = (SessionService) this.delegate;
        service.checkOnWorkerThread();
        // This method also checks that the service is initialized, which startSession does not do.
        service.checkInitialized();
        MeasurementRuntime runtime = (MeasurementRuntime) service.runtime;
        PersistedState state = runtime.state;
        MeasurementRuntime.checkCreated(state);
        // The timeout check runs before lastActivityTime is overwritten with timeMillis below.
        if (state.hasSessionTimedOut(timeMillis)) {
            PersistedState pendingState = runtime.state;
            MeasurementRuntime.checkCreated(pendingState);
            pendingState.pendingSession.set(true);
            // Flags are read before FLAG_SESSION_STITCHING is tested. When that flag is on, the
            // session service is flushed before any new session starts.
            FlagRegistry.readFlags();
            if (runtime.config.isEnabled(null, MeasurementConfig.FLAG_SESSION_STITCHING)) {
                runtime.sessionService().flush();
            }
        }
        PersistedState activityState = runtime.state;
        MeasurementRuntime.checkCreated(activityState);
        activityState.lastActivityTime.set(timeMillis);

        PersistedState sessionState = runtime.state;
        MeasurementRuntime.checkCreated(sessionState);
        // pendingSession may also have been left set by checkForeground, or by an earlier
        // startSession call that found measurement disabled.
        if (sessionState.pendingSession.get()) {
            startSession(openToDesktop, timeMillis);
        }
    }

    @Override
    public void onCancel() {
        int mode = this.kind;
        Object target = this.delegate;
        // Kind 4 holds an Animator. Every other kind is treated as SpecialEffectsOperation.
        switch (mode) {
            case 4:
                ((Animator) target).end();
                break;
            default:
                ((SpecialEffectsOperation) target).cancel();
                break;
        }
    }

    /**
     * The kind is fixed at 9, and the delegate is a read-only map, so put or remove on it throws
     * UnsupportedOperationException.
     */
    public LibraryCallbacks(ExperimentsBuilder source) {
        this.kind = 9;
        // Copies source.experiments, so later changes to it are not seen here.
        this.delegate = Collections.unmodifiableMap(new HashMap(source.experiments));
    }

    /**
     * Only kind 25 gets the preferences store and the marker check. Every other kind gets a
     * BiometricManagerInjector built with false.
     */
    public LibraryCallbacks(Context context, int kind) {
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
                        // createNewFile returns false if the file already exists by then. In that
                        // case nothing is checked or cleared.
                        if (file.createNewFile()) {
                            boolean restored = false;
                            // Reading and clearing the prefs both happen while holding this
                            // instance's lock.
                            synchronized (this) {
                                if (!sharedPreferences.getAll().isEmpty()) {
                                    restored = true;
                                }
                            }
                            if (restored) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    // commit writes synchronously, so the clear is finished before
                                    // the constructor returns.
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
                // An existing marker means the prefs are kept unchanged.
                return;
            default:
                androidx.biometric.BiometricManagerInjector manager = new androidx.biometric.BiometricManagerInjector(context, false);
                this.delegate = manager;
                return;
        }
    }

    /**
     * Kind 10 leaves the delegate null. Kinds 21, 28 and 29 each get a fresh ParsableByteArray,
     * Counter(3) or HashMap.
     */
    public LibraryCallbacks(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            case 21:
                this.delegate = new ParsableByteArray();
                return;
            case 28:
                this.delegate = new Counter(3);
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

    /**
     * The delegate must be a Counter, as built for kind 28. With flush true, value is added to it.
     */
    public void flushIfNeeded(int value, boolean flush) {
        Counter counter = (Counter) this.delegate;
        // Without flush, the only effect is a null check on the delegate.
        if (flush) {
            counter.add(value);
        } else {
            counter.getClass();
        }
    }

    @Override
    public Object get() {
        Object provider = this.delegate;
        // The delegate must supply a Context. A new instance is built on every call.
        Context context = (Context) ((transport.Provider) provider).get();
        // The schema version and database name are fixed, so only the context comes from the
        // provider.
        int version = persistence.SchemaManager.SCHEMA_VERSION;
        return new persistence.SchemaManager(version, context, "com.google.android.datatransport.events");
    }

    /**
     * Kind 27 converts media3 audio attributes into a platform AudioAttributes, built once and
     * kept as the delegate.
     */
    public LibraryCallbacks(androidx.media3.common.AudioAttributes attributes) {
        this.kind = 27;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(attributes.contentType)
                .setFlags(attributes.flags)
                .setUsage(attributes.usage);
        // Util.SDK_INT gives the device API level used by both version checks below.
        int sdkInt = Util.SDK_INT;
        // allowedCapturePolicy is applied only on API 29 and up, and spatializationBehavior only on 32 and up. On lower levels they
        // are ignored.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            builder.setAllowedCapturePolicy(attributes.allowedCapturePolicy);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            builder.setSpatializationBehavior(attributes.spatializationBehavior);
        }
        this.delegate = builder.build();
    }

    /**
     * Kind 7 wraps editText in a new TextFieldWatcher, which becomes the delegate.
     */
    public LibraryCallbacks(EditText editText) {
        this.kind = 7;
        this.delegate = new TextFieldWatcher(editText);
    }
}
