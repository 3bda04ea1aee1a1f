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

import app.analytics.AnalyticsEvent;
import app.analytics.PlaybackMetricsListener;
import app.captions.CaptionGroup;
import app.content.ContentBuilder;
import app.content.LegacyContentBuilder;
import app.content.ViewContentSupport;
import app.dialog.LoadingDialog;
import app.engine.FrameCounters;
import app.engine.PlayerCallbacks;
import app.event.ResultDispatcher;
import app.input.ContentInfoImpl;
import app.network.Request;
import app.network.RequestQueue;
import app.platform.PlatformContentBuilder;
import app.player.MediaInfo;
import app.player.MetadataInfo;
import app.player.PlaybackError;
import app.player.PlayerListener;
import app.player.TrackInfo;
import app.response.InputField;
import app.response.ResponseHandler;
import app.result.ResponseData;
import app.result.ResultListener;
import app.retry.DefaultRetryPolicy;
import app.view.InputContentWrapper;

import java.util.List;

/**
 * One listener type serves many callbacks: kind picks the branch and target holds the object that
 * branch works on. The kind and target given to the constructor must match, or the casts below
 * throw ClassCastException.
 */
public final class DispatchListener implements ResultListener, ResultDispatcher {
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
    public DispatchListener(AnalyticsEvent event, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Treats target as the activity that asked for a result and the argument as a ResponseData.
     * Any kind outside 0 to 18 falls to the default branch and casts target to withdraw.
     */
    @Override
    public void onResult(Object responseObj) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                fullsangam activity = (fullsangam) obj;
                ResponseData response = (ResponseData) responseObj;
                // -1 is Activity.RESULT_OK; every branch ignores other result codes.
                if (response.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 1:
                funds activity2 = (funds) obj;
                ResponseData response2 = (ResponseData) responseObj;
                if (response2.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 2:
                games activity3 = (games) obj;
                ResponseData response3 = (ResponseData) responseObj;
                if (response3.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 3:
                group_jodi activity4 = (group_jodi) obj;
                ResponseData response4 = (ResponseData) responseObj;
                if (response4.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 4:
                halfsangam activity5 = (halfsangam) obj;
                ResponseData response5 = (ResponseData) responseObj;
                if (response5.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 5:
                jodi_bulk activity6 = (jodi_bulk) obj;
                ResponseData response6 = (ResponseData) responseObj;
                if (response6.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 6:
                language activity7 = (language) obj;
                ResponseData response7 = (ResponseData) responseObj;
                if (response7.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 7:
                main_bulk mainBulk = (main_bulk) obj;
                ResponseData response8 = (ResponseData) responseObj;
                if (response8.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 8:
                my_bids activity8 = (my_bids) obj;
                ResponseData response9 = (ResponseData) responseObj;
                if (response9.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 9:
                played activity9 = (played) obj;
                ResponseData response10 = (ResponseData) responseObj;
                if (response10.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 10:
                profile activity10 = (profile) obj;
                ResponseData response11 = (ResponseData) responseObj;
                if (response11.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 11:
                rate activity11 = (rate) obj;
                ResponseData response12 = (ResponseData) responseObj;
                if (response12.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 12:
                signup activity12 = (signup) obj;
                ResponseData response13 = (ResponseData) responseObj;
                if (response13.resultCode == -1) {
                    // The intent is null when the finished activity returned no data, and the
                    // extra may be missing. Either way the branch ends without registering.
                    Intent intent = response13.data;
                    if (intent != null && intent.hasExtra("verification") && intent.getStringExtra("verification").equals("success")) {
                        // The dialog is stored on the activity and shown before the request is
                        // queued, so it is already up when the response comes back.
                        activity12.loadingDialog = new LoadingDialog(activity12, 23);
                        activity12.loadingDialog.showDialog();
                        RequestQueue requestQueue = com.bumptech.glide.c_2.t(activity12.getApplicationContext());
                        // The URL is the shared API base with "register" appended, e.g. a base
                        // ending in "/api/" gives ".../api/register".
                        Request paramsRequest = new ParamsRequest2(activity12, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "register"), new ResponseHandler(24, activity12), new ApiCallbackHandler(17, activity12), 0);
                        // The retry policy is set before add() so the request uses it from its
                        // first attempt.
                        paramsRequest.retryPolicy = new DefaultRetryPolicy(0);
                        requestQueue.add(paramsRequest);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                single_bet activity13 = (single_bet) obj;
                ResponseData response14 = (ResponseData) responseObj;
                if (response14.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 14:
                single_panna_bulk singlePannaBulk = (single_panna_bulk) obj;
                ResponseData response15 = (ResponseData) responseObj;
                if (response15.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 15:
                starline_games activity14 = (starline_games) obj;
                ResponseData response16 = (ResponseData) responseObj;
                if (response16.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 16:
                starline_markets activity15 = (starline_markets) obj;
                ResponseData response17 = (ResponseData) responseObj;
                if (response17.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 17:
                thankyou activity16 = (thankyou) obj;
                ResponseData response18 = (ResponseData) responseObj;
                if (response18.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            case 18:
                transactions activity17 = (transactions) obj;
                ResponseData response19 = (ResponseData) responseObj;
                if (response19.resultCode == -1) {
                    Handler handler = AppInit.handler;
                    return;
                }
                return;
            default:
                withdraw activity18 = (withdraw) obj;
                ResponseData response20 = (ResponseData) responseObj;
                if (response20.resultCode == -1) {
                    Handler handler = AppInit.handler;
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
        InputField inputField = (InputField) this.target;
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
        return ViewContentSupport.performReceiveContent(inputField, builder.build()) == null;
    }

    /**
     * Delivers a stored value to the listener passed in: target is the value, the argument is the
     * listener.
     */
    @Override
    public void dispatch(Object obj) {
        switch (this.kind) {
            case 20:
                ((PlayerListener) obj).onMediaInfoChanged((MediaInfo) this.target);
                return;
            case 21:
                ((PlayerListener) obj).onTracksChanged((TrackInfo) this.target);
                return;
            case 22:
                ((PlayerListener) obj).onCaptionGroupChanged((CaptionGroup) this.target);
                return;
            case 23:
                ((PlayerListener) obj).onMediaInfoChanged(((PlayerCallbacks) this.target).owner.mediaInfo);
                return;
            case 24:
                ((PlayerListener) obj).onMetadata((MetadataInfo) this.target);
                return;
            case 25:
                ((PlayerListener) obj).onCaptionsChanged((List) this.target);
                return;
            // Kind 26 and any unknown kind add the frame counts to the metrics listener, so
            // repeated dispatches build up totals instead of replacing them.
            case 26:
            default:
                FrameCounters counters = (FrameCounters) this.target;
                PlaybackMetricsListener metricsListener = (PlaybackMetricsListener) obj;
                // Rendered frames are added into playedFrames.
                metricsListener.droppedFrames += counters.droppedFrames;
                metricsListener.playedFrames += counters.renderedFrames;
                return;
            // Only the latest error is kept; a later dispatch overwrites an earlier one.
            case 27:
                ((PlaybackMetricsListener) obj).pendingError = (PlaybackError) this.target;
                return;
        }
    }
}
