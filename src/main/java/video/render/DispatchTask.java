/*
 * Routes unrelated callbacks through one class: a numeric kind picks the behavior, and a payload
 * object carries the state that behavior works on. execute() either maintains an event store
 * inside SQLite transactions (loading dropped-event metrics, purging events past a maximum age,
 * clearing metrics after an upload) or reschedules every stored transport context. The other
 * methods handle display refresh updates for a VideoFrameReleaseHelper, activity results for app
 * screens, FLAC seek conversion, Firebase topic sync, Volley errors and task completions. Each
 * method casts payload to the type it needs, so a task must be built with the kind and payload its
 * caller expects.
 */
package video.render;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.BindRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicsSubscriber;
import com.google.firebase.messaging.WakeLockHolder;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.GameSelection;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.TransferCoin;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.WithdrawRequests;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.bazar;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.charts;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

import scheduling.WorkScheduler;

/**
 * Methods that don't read kind still cast payload to one fixed type, so an instance works only in
 * the roles its payload matches; a mismatch throws ClassCastException at the cast.
 */
public final class DispatchTask implements sync.CriticalSection, seeking.SeekTimestampConverter, OnSuccessListener, OnCompleteListener, ActivityResultCallback, Response.ErrorListener {
    /**
     * Selects the branch in execute, onActivityResult and onComplete; values with no case fall
     * into that method's default branch.
     */
    public final int kind;
    /**
     * The object the chosen behavior works on; its runtime type must match the cast in whichever
     * method runs.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Kinds 1 to 3 each open a transaction and return from inside try; endTransaction in
        // finally commits only if setTransactionSuccessful was reached and otherwise rolls back,
        // so an exception leaves the tables unchanged.
        switch (this.kind) {
            case 1:
                persistence.EventStore logStore = (persistence.EventStore) this.payload;
                // The holder starts with null, an empty list, null and an empty label; it and
                // droppedBySource go to the cursor callback, which builds the ClientMetrics
                // returned below.
                transport.ValueHolder metricsHolder = new transport.ValueHolder();
                metricsHolder.first = null;
                metricsHolder.second = new ArrayList();
                metricsHolder.third = null;
                metricsHolder.label = "";
                HashMap droppedBySource = new HashMap();
                SQLiteDatabase database = logStore.getDatabase();
                database.beginTransaction();
                try {
                    // Reads every dropped-event row (source, reason, count) with no filter.
                    Cursor droppedCursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    persistence.CursorCallback cursorCallback = new persistence.CursorCallback(logStore, droppedBySource, metricsHolder, 3);
                    metrics.ClientMetrics loaded = (metrics.ClientMetrics) persistence.EventStore.applyToCursor(droppedCursor, cursorCallback);
                    database.setTransactionSuccessful();
                    return loaded;
                } finally {
                    database.endTransaction();
                }
            case 2:
                persistence.EventStore cleanupStore = (persistence.EventStore) this.payload;
                // Events older than now minus maxAge expire; with the clock at 1,000,000 ms and
                // maxAge 600,000 ms the cutoff is 400,000, so an event stamped 399,999 is removed
                // and one at 400,000 stays.
                long cutoff = cleanupStore.clock.getTime() - cleanupStore.config.maxAge;
                SQLiteDatabase cleanupDatabase = cleanupStore.getDatabase();
                cleanupDatabase.beginTransaction();
                try {
                    String cutoffArg = String.valueOf(cutoff);
                    // The per-transport count must run before the delete below, because the
                    // expired rows are gone afterwards; each group is recorded as dropped with
                    // reason MESSAGE_TOO_OLD.
                    Cursor cursor = cleanupDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{cutoffArg});
                    try {
                        while (cursor.moveToNext()) {
                            cleanupStore.recordDropped(cursor.getInt(0), metrics.DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    // The delete uses the same cutoff string as the count, and both run in one
                    // transaction, so the rows reported as dropped are the rows deleted; the
                    // returned count covers all transports together.
                    int deletedRows = cleanupDatabase.delete("events", "timestamp_ms < ?", new String[]{cutoffArg});
                    cleanupDatabase.setTransactionSuccessful();
                    return Integer.valueOf(deletedRows);
                } finally {
                    cleanupDatabase.endTransaction();
                }
            case 3:
                // Here payload is an Uploader, and its store field supplies the EventStore.
                persistence.EventStore uploadStore = (persistence.EventStore) ((scheduling.Uploader) this.payload).store;
                SQLiteDatabase metricsDatabase = uploadStore.getDatabase();
                metricsDatabase.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time in one transaction
                    // keeps them in step: both change or neither does.
                    metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current clock value is concatenated into the SQL as a number instead of
                    // being bound as an argument.
                    metricsDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.clock.getTime()).execute();
                    metricsDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    metricsDatabase.endTransaction();
                }
            default:
                // Any other kind expects a holder whose first field is the EventStore and whose
                // second is a WorkScheduler.
                transport.ValueHolder holder = (transport.ValueHolder) this.payload;
                // Every transport context the store returns is rescheduled, with 1 and false as
                // schedule's other arguments; the branch returns null.
                Iterator<transport.TransportContext> contexts = ((Iterable<transport.TransportContext>) ((persistence.EventStore) holder.first).queryContexts(new persistence.IndexedFunction(4))).iterator();
                while (contexts.hasNext()) {
                    ((WorkScheduler) holder.second).schedule(contexts.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Derives the vsync period from the refresh rate. At 60 Hz, 1e9 / 60 truncates to 16,666,666
     * ns, and the offset is 80% of that, 13,333,332 ns.
     */
    public void updateRefreshRate(Display display) {
        // DisplayRefreshMonitor calls this when it binds and again whenever the default display
        // changes; payload is the VideoFrameReleaseHelper whose two fields are overwritten on each
        // call.
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.payload;
        if (display != null) {
            videoFrameReleaseHelper.vsyncDurationNs = (long) (1.0E9d / display.getRefreshRate());
            // Multiplying before dividing takes 80% of the full nanosecond count, so integer
            // division truncates only once.
            videoFrameReleaseHelper.vsyncOffsetNs = videoFrameReleaseHelper.vsyncDurationNs * 80 / 100;
            return;
        }
        androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both fields are left unset instead of a derived value.
        videoFrameReleaseHelper.vsyncDurationNs = C.TIME_UNSET;
        videoFrameReleaseHelper.vsyncOffsetNs = C.TIME_UNSET;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kinds 10 to 20 and 22 to 28 each cast payload to one screen class and compare the result
        // code with RESULT_OK; any other kind, 21 included, treats payload as a digit_based_jodi.
        switch (this.kind) {
            case 10:
                AllinOne allinOne = (AllinOne) this.payload;
                ActivityResult allinOneResult = (ActivityResult) result;
                if (allinOneResult.getResultCode() == Activity.RESULT_OK) {
                    // An OK result needs nothing more here.
                }
                return;
            case 11:
                CrossingJodi crossingJodi = (CrossingJodi) this.payload;
                ActivityResult crossingJodiResult = (ActivityResult) result;
                if (crossingJodiResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 12:
                DelhiGames delhiGames = (DelhiGames) this.payload;
                ActivityResult delhiGamesResult = (ActivityResult) result;
                if (delhiGamesResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 13:
                DepositHistory depositHistory = (DepositHistory) this.payload;
                ActivityResult depositHistoryResult = (ActivityResult) result;
                if (depositHistoryResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 14:
                FamilySangam familySangam = (FamilySangam) this.payload;
                ActivityResult familySangamResult = (ActivityResult) result;
                if (familySangamResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 15:
                GameSelection gameSelection = (GameSelection) this.payload;
                ActivityResult gameSelectionResult = (ActivityResult) result;
                if (gameSelectionResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 16:
                OddEven oddEven = (OddEven) this.payload;
                ActivityResult oddEvenResult = (ActivityResult) result;
                if (oddEvenResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 17:
                RedBracket redBracket = (RedBracket) this.payload;
                ActivityResult redBracketResult = (ActivityResult) result;
                if (redBracketResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 18:
                SpDpTp spDpTp = (SpDpTp) this.payload;
                ActivityResult spDpTpResult = (ActivityResult) result;
                if (spDpTpResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 19:
                SpMotor spMotor = (SpMotor) this.payload;
                ActivityResult spMotorResult = (ActivityResult) result;
                if (spMotorResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 20:
                TransferCoin transferCoin = (TransferCoin) this.payload;
                ActivityResult transferCoinResult = (ActivityResult) result;
                if (transferCoinResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 22:
                WithdrawDetails withdrawDetails = (WithdrawDetails) this.payload;
                ActivityResult withdrawDetailsResult = (ActivityResult) result;
                if (withdrawDetailsResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 23:
                WithdrawRequests withdrawRequests = (WithdrawRequests) this.payload;
                ActivityResult withdrawRequestsResult = (ActivityResult) result;
                if (withdrawRequestsResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 24:
                bank_history bankHistory = (bank_history) this.payload;
                ActivityResult bankHistoryResult = (ActivityResult) result;
                if (bankHistoryResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 25:
                bazar bazarScreen = (bazar) this.payload;
                ActivityResult bazarScreenResult = (ActivityResult) result;
                if (bazarScreenResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 26:
                chart_menu chartMenu = (chart_menu) this.payload;
                ActivityResult chartMenuResult = (ActivityResult) result;
                if (chartMenuResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 27:
                charts chartsScreen = (charts) this.payload;
                ActivityResult chartsScreenResult = (ActivityResult) result;
                if (chartsScreenResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            case 28:
                choice_pana_spdp choicePanaSpdp = (choice_pana_spdp) this.payload;
                ActivityResult choicePanaSpdpResult = (ActivityResult) result;
                if (choicePanaSpdpResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
            default:
                digit_based_jodi digitBasedJodi = (digit_based_jodi) this.payload;
                ActivityResult digitBasedJodiResult = (ActivityResult) result;
                if (digitBasedJodiResult.getResultCode() == Activity.RESULT_OK) {
                }
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        // Converts microseconds to a sample index as timeUs × sampleRate / 1,000,000, truncated,
        // then clamped to 0..totalSamples − 1. At 44,100 Hz, 2,500,000 µs gives 110,250; a time
        // past the end gives the last sample, and a negative time gives 0.
        FlacStreamMetadata sampleTable = (FlacStreamMetadata) this.payload;
        return Util.constrainValue((timeUs * sampleTable.sampleRate) / C.MICROS_PER_SECOND, 0L, sampleTable.totalSamples - 1);
    }

    @Override
    public void onSuccess(Object result) {
        // The task result is the TopicsSubscriber it produced, and payload supplies the
        // FirebaseMessaging whose auto-init setting gates the sync.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.payload;
        TopicsSubscriber subscriber = (TopicsSubscriber) result;
        // Scheduling happens only while firebaseMessaging.isAutoInitEnabled() reports enabled; otherwise the
        // scheduler is left alone.
        if (firebaseMessaging.isAutoInitEnabled()) {
            subscriber.startTopicsSyncIfNecessary();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((ProgressDialog) this.payload).dismiss();
        error.printStackTrace();
        // When there is a server response, its body bytes are logged as text decoded in the
        // platform default charset; when there isn't, the error's own string form is logged.
        Log.e("error", error.networkResponse == null ? String.valueOf(error) : new String(error.networkResponse.data));
    }

    public void onComplete(Task task) {
        // The task argument is never read, so each kind reacts the same way whether the task
        // succeeded or failed.
        switch (this.kind) {
            case 7:
                // Kind 7: payload is the Intent whose wakeful hold is released.
                WakeLockHolder.completeWakefulIntent((Intent) this.payload);
                return;
            case 8:
                ((BindRequest) this.payload).completion.setResult(null);
                return;
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                return;
        }
    }
}
