/*
 * Routes callbacks of three sorts through one class, choosing the behaviour by kind and casting
 * target to the type that kind expects. Kinds 0 to 18 and the default handle activity results for
 * the betting screens; of these, the signup branch starts a registration request once verification
 * succeeds. commitContent turns content committed by an input method into a receive-content call
 * on the target view. Kinds 20 to 27 replay player events on each listener of a ListenerSet, or
 * add decoder counts and errors to a MediaMetricsListener.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

public final class DispatchListener implements ActivityResultCallback, ListenerSet.Event {
    /**
     * Selects the branch in onActivityResult or invoke. It must match the runtime type of target,
     * or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The screen, view, player value or ComponentListener that the chosen branch works on. It is
     * held as Object and cast in each branch.
     */
    public final Object target;

    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchListener(AnalyticsListener.EventTime event, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object responseObj) {
        int kind = this.kind;
        Object target = this.target;
        // The activity-result kinds run from 0 to 18, and anything else falls into default. Any
        // unlisted kind, including 20 to 27, therefore casts target to withdraw.
        switch (kind) {
            case 0:
                fullsangam fullsangamScreen = (fullsangam) target;
                ActivityResult fullsangamResult = (ActivityResult) responseObj;
                // Every branch ignores result codes other than RESULT_OK.
                if (fullsangamResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 1:
                funds fundsScreen = (funds) target;
                ActivityResult fundsResult = (ActivityResult) responseObj;
                if (fundsResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 2:
                games gamesScreen = (games) target;
                ActivityResult gamesResult = (ActivityResult) responseObj;
                if (gamesResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 3:
                group_jodi groupJodiScreen = (group_jodi) target;
                ActivityResult groupJodiResult = (ActivityResult) responseObj;
                if (groupJodiResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 4:
                halfsangam halfsangamScreen = (halfsangam) target;
                ActivityResult halfsangamResult = (ActivityResult) responseObj;
                if (halfsangamResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 5:
                jodi_bulk jodiBulkScreen = (jodi_bulk) target;
                ActivityResult jodiBulkResult = (ActivityResult) responseObj;
                if (jodiBulkResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 6:
                language languageScreen = (language) target;
                ActivityResult languageResult = (ActivityResult) responseObj;
                if (languageResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 7:
                main_bulk mainBulkScreen = (main_bulk) target;
                ActivityResult mainBulkResult = (ActivityResult) responseObj;
                if (mainBulkResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 8:
                my_bids myBidsScreen = (my_bids) target;
                ActivityResult myBidsResult = (ActivityResult) responseObj;
                if (myBidsResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 9:
                played playedScreen = (played) target;
                ActivityResult playedResult = (ActivityResult) responseObj;
                if (playedResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 10:
                profile profileScreen = (profile) target;
                ActivityResult profileResult = (ActivityResult) responseObj;
                if (profileResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 11:
                rate rateScreen = (rate) target;
                ActivityResult rateResult = (ActivityResult) responseObj;
                if (rateResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 12:
                signup signupScreen = (signup) target;
                ActivityResult signupResult = (ActivityResult) responseObj;
                if (signupResult.getResultCode() == Activity.RESULT_OK) {
                    // getData can be null when the launched activity set no result intent, hence
                    // the null check before reading extras.
                    Intent intent = signupResult.getData();
                    // Registration starts only when the "verification" extra is present and equals
                    // "success". Any other value, or no extra, leaves the screen as it is.
                    if (intent != null && intent.hasExtra("verification") && intent.getStringExtra("verification").equals("success")) {
                        // The dialog is stored in signupScreen.loadingDialog and shown before the
                        // request is queued, so it is already visible when the request goes out.
                        signupScreen.loadingDialog = new LoadingDialog(signupScreen, 23);
                        signupScreen.loadingDialog.show();
                        // A new Volley queue is made from the application context for this one
                        // request, rather than from the activity.
                        RequestQueue requestQueue = Volley.newRequestQueue(signupScreen.getApplicationContext());
                        // The request targets a URL built from DialogHelper.apiUrl and "register",
                        // with ResponseHandler and ApiCallbackHandler as its callbacks, both
                        // holding signupScreen.
                        Request paramsRequest = new PostParamsRequest(signupScreen, Utils.appendTwo(new StringBuilder(), DialogHelper.apiUrl, "register"), new ResponseHandler(24, signupScreen), new ApiCallbackHandler(17, signupScreen), 0);
                        // The retry policy is set before add because the queue may start
                        // dispatching as soon as the request is added.
                        paramsRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(paramsRequest);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                single_bet singleBetScreen = (single_bet) target;
                ActivityResult singleBetResult = (ActivityResult) responseObj;
                if (singleBetResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 14:
                single_panna_bulk singlePannaBulkScreen = (single_panna_bulk) target;
                ActivityResult singlePannaBulkResult = (ActivityResult) responseObj;
                if (singlePannaBulkResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 15:
                starline_games starlineGamesScreen = (starline_games) target;
                ActivityResult starlineGamesResult = (ActivityResult) responseObj;
                if (starlineGamesResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 16:
                starline_markets starlineMarketsScreen = (starline_markets) target;
                ActivityResult starlineMarketsResult = (ActivityResult) responseObj;
                if (starlineMarketsResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 17:
                thankyou thankyouScreen = (thankyou) target;
                ActivityResult thankyouResult = (ActivityResult) responseObj;
                if (thankyouResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            case 18:
                transactions transactionsScreen = (transactions) target;
                ActivityResult transactionsResult = (ActivityResult) responseObj;
                if (transactionsResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
            default:
                withdraw withdrawScreen = (withdraw) target;
                ActivityResult withdrawResult = (ActivityResult) responseObj;
                if (withdrawResult.getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                return;
        }
    }

    /**
     * Returns true when the view consumed all of the content, since performReceiveContent returns
     * the part left unhandled, or null when nothing is left. target must be a View.
     */
    public boolean commitContent(InputContentWrapper info, int flags, Bundle bundle) {
        View inputField = (View) this.target;
        // Bit 0 of flags asks for read access to the content URI. On API 25 and later that access
        // is requested first, and a failure returns false before anything is delivered.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) info.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The unwrapped platform content info is added to the extras. The caller's bundle is
            // copied rather than changed, and a null bundle becomes a fresh one.
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) info.impl).unwrap();
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl contentInfo = (ContentInfoImpl) info.impl;
        // The clip holds one item, the content URI, under the content's description.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentBuilder builder;
        // API 31 and later use the platform builder. Earlier versions fill the legacy builder's
        // fields directly, with the same clip and source value in both paths.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        // Link URI and extras are set on whichever builder was chosen, before build, so both paths
        // carry them.
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(inputField, builder.build()) == null;
    }

    /**
     * ListenerSet calls this once per registered listener. The event value lives in target, so one
     * instance can be sent to every listener.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            // Kinds 20 to 25 cast listener to Player.Listener and forward target as the event
            // argument.
            case 20:
                ((Player.Listener) listener).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 21:
                ((Player.Listener) listener).onTracksChanged((Tracks) this.target);
                return;
            case 22:
                ((Player.Listener) listener).onCues((CueGroup) this.target);
                return;
            case 23:
                ((Player.Listener) listener).onMediaMetadataChanged(((ComponentListener) this.target).owner.mediaMetadata);
                return;
            case 24:
                ((Player.Listener) listener).onMetadata((Metadata) this.target);
                return;
            case 25:
                ((Player.Listener) listener).onCues((List) this.target);
                return;
            // Case 26 and every unlisted kind add the counters' dropped and rendered buffer counts
            // to the listener's running totals. For example, droppedFrames of 3 plus a
            // droppedBufferCount of 2 gives 5, and sending the same counters twice counts them
            // twice.
            case 26:
            default:
                DecoderCounters counters = (DecoderCounters) this.target;
                MediaMetricsListener metricsListener = (MediaMetricsListener) listener;
                metricsListener.droppedFrames += counters.droppedBufferCount;
                metricsListener.playedFrames += counters.renderedOutputBufferCount;
                return;
            // Case 27 follows default in the text, but Java matches case labels by value. Kind 27
            // therefore still lands here and stores the error on the listener, replacing any
            // earlier one.
            case 27:
                ((MediaMetricsListener) listener).pendingError = (PlaybackException) this.target;
                return;
        }
    }
}
