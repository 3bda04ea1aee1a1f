package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.language;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.profile;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.thankyou;
import com.sara777.androidmatkaa.transactions;
import com.sara777.androidmatkaa.withdraw;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.analytics.MediaMetricsListener;
import androidx.media3.common.text.CueGroup;
import app.content.ContentBuilder;
import app.content.LegacyContentBuilder;
import androidx.core.view.ViewCompat;
import app.loading.LoadingDialog;
import androidx.media3.exoplayer.DecoderCounters;
import app.engine.ComponentListener;
import androidx.media3.common.util.ListenerSet;
import app.input.ContentInfoImpl;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.content.PlatformContentBuilder;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import android.view.View;
import app.response.ResponseHandler;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.DefaultRetryPolicy;
import app.input.InputContentWrapper;

import java.util.List;

/**
 * One listener type serves many callbacks: kind picks the branch and target holds the object that
 * branch works on. The kind and target given to the constructor must match, or the casts below
 * throw ClassCastException.
 */
public final class DispatchListener implements ActivityResultCallback, ListenerSet.Event {
    public final int kind;
    public final Object target;

    /**
     * onResult uses kinds 0 to 19 with an activity as target. dispatch uses kinds 20 to 27 with a
     * player or metrics value as target.
     */
    public DispatchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The event argument is not kept; only kind and target decide behaviour.
     */
    public DispatchListener(AnalyticsListener.EventTime event, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Treats target as the activity that asked for a result and the argument as a ResponseData.
     * Any kind outside 0 to 18 falls to the default branch and casts target to withdraw.
     */
    @Override
    public void onActivityResult(Object responseObj) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                fullsangam activity = (fullsangam) obj;
                ActivityResult response = (ActivityResult) responseObj;
                // -1 is Activity.RESULT_OK; every branch ignores other result codes.
                if (response.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 1:
                funds activity2 = (funds) obj;
                ActivityResult response2 = (ActivityResult) responseObj;
                if (response2.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 2:
                games activity3 = (games) obj;
                ActivityResult response3 = (ActivityResult) responseObj;
                if (response3.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 3:
                group_jodi activity4 = (group_jodi) obj;
                ActivityResult response4 = (ActivityResult) responseObj;
                if (response4.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 4:
                halfsangam activity5 = (halfsangam) obj;
                ActivityResult response5 = (ActivityResult) responseObj;
                if (response5.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 5:
                jodi_bulk activity6 = (jodi_bulk) obj;
                ActivityResult response6 = (ActivityResult) responseObj;
                if (response6.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 6:
                language activity7 = (language) obj;
                ActivityResult response7 = (ActivityResult) responseObj;
                if (response7.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 7:
                main_bulk mainBulk = (main_bulk) obj;
                ActivityResult response8 = (ActivityResult) responseObj;
                if (response8.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 8:
                my_bids activity8 = (my_bids) obj;
                ActivityResult response9 = (ActivityResult) responseObj;
                if (response9.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 9:
                played activity9 = (played) obj;
                ActivityResult response10 = (ActivityResult) responseObj;
                if (response10.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 10:
                profile activity10 = (profile) obj;
                ActivityResult response11 = (ActivityResult) responseObj;
                if (response11.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 11:
                rate activity11 = (rate) obj;
                ActivityResult response12 = (ActivityResult) responseObj;
                if (response12.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 12:
                signup activity12 = (signup) obj;
                ActivityResult response13 = (ActivityResult) responseObj;
                if (response13.getResultCode() == -1) {
                    // The intent is null when the finished activity returned no data, and the
                    // extra may be missing. Either way the branch ends without registering.
                    Intent intent = response13.getData();
                    if (intent != null && intent.hasExtra("verification") && intent.getStringExtra("verification").equals("success")) {
                        // The dialog is stored on the activity and shown before the request is
                        // queued, so it is already up when the response comes back.
                        activity12.loadingDialog = new LoadingDialog(activity12, 23);
                        activity12.loadingDialog.show();
                        RequestQueue requestQueue = Volley.newRequestQueue(activity12.getApplicationContext());
                        // The URL is the shared API base with "register" appended, e.g. a base
                        // ending in "/api/" gives ".../api/register".
                        Request paramsRequest = new PostParamsRequest(activity12, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "register"), new ResponseHandler(24, activity12), new ApiCallbackHandler(17, activity12), 0);
                        // The retry policy is set before add() so the request uses it from its
                        // first attempt.
                        paramsRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(paramsRequest);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                single_bet activity13 = (single_bet) obj;
                ActivityResult response14 = (ActivityResult) responseObj;
                if (response14.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 14:
                single_panna_bulk singlePannaBulk = (single_panna_bulk) obj;
                ActivityResult response15 = (ActivityResult) responseObj;
                if (response15.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 15:
                starline_games activity14 = (starline_games) obj;
                ActivityResult response16 = (ActivityResult) responseObj;
                if (response16.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 16:
                starline_markets activity15 = (starline_markets) obj;
                ActivityResult response17 = (ActivityResult) responseObj;
                if (response17.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 17:
                thankyou activity16 = (thankyou) obj;
                ActivityResult response18 = (ActivityResult) responseObj;
                if (response18.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            case 18:
                transactions activity17 = (transactions) obj;
                ActivityResult response19 = (ActivityResult) responseObj;
                if (response19.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
            default:
                withdraw activity18 = (withdraw) obj;
                ActivityResult response20 = (ActivityResult) responseObj;
                if (response20.getResultCode() == -1) {
                    Handler handler = LockedApplication.lockHandler;
                    return;
                }
                return;
        }
    }

    /**
     * Receives content committed by an input method and hands it to the input field as a
     * receive-content payload. Returns false when a requested read permission can't be granted;
     * otherwise returns true only when performReceiveContent returns null.
     */
    public boolean commitContent(InputContentWrapper info, int i, Bundle bundle) {
        View inputField = (View) this.target;
        // Flag bit 1 asks for temporary read access to the content URI. This is handled only from
        // API 25, where the permission must be requested before the URI is read.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoImpl) info.impl).requestPermission();
            } catch (Exception e) {
                // Without the permission the URI can't be read, so the commit is refused.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) info.impl).unwrap();
            // Copies rather than changes the caller's bundle, so the extra added below never shows
            // up in it. A null bundle starts empty.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) info.impl;
        // Wraps the single content URI with its description as clip data; the link URI is set
        // separately below.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentBuilder builder;
        // From API 31 the platform builder is used; earlier versions fill the legacy builder's
        // fields directly. Both use source 2, content from an input method.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(inputField, builder.build()) == null;
    }

    /**
     * Delivers a stored value to the listener passed in: target is the value, the argument is the
     * listener.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 20:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 21:
                ((Player.Listener) obj).onTracksChanged((Tracks) this.target);
                return;
            case 22:
                ((Player.Listener) obj).onCues((CueGroup) this.target);
                return;
            case 23:
                ((Player.Listener) obj).onMediaMetadataChanged(((ComponentListener) this.target).owner.mediaMetadata);
                return;
            case 24:
                ((Player.Listener) obj).onMetadata((Metadata) this.target);
                return;
            case 25:
                ((Player.Listener) obj).onCues((List) this.target);
                return;
            // Kind 26 and any unknown kind add the frame counts to the metrics listener, so
            // repeated dispatches build up totals instead of replacing them.
            case 26:
            default:
                DecoderCounters counters = (DecoderCounters) this.target;
                MediaMetricsListener metricsListener = (MediaMetricsListener) obj;
                // Rendered frames are added into playedFrames.
                metricsListener.droppedFrames += counters.droppedBufferCount;
                metricsListener.playedFrames += counters.renderedOutputBufferCount;
                return;
            // Only the latest error is kept; a later dispatch overwrites an earlier one.
            case 27:
                ((MediaMetricsListener) obj).pendingError = (PlaybackException) this.target;
                return;
        }
    }
}
