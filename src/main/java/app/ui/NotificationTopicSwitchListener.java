/*
 * Turns a switch's checked state into a Firebase Cloud Messaging topic subscribe or unsubscribe,
 * with type choosing both the topic and the screen class. Each request gets a completion listener
 * built for that screen, carrying a code that tells subscribe from unsubscribe, so the screen can
 * react when the request finishes. Nothing is kept between calls: every toggle starts a new
 * request, and quick toggling can leave several requests running at once.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.starline_timings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Notification topic switch. Type 0 is "delhi", 1 is "result" and any other is "starline". The
 * screen must be the matching class or the cast throws.
 */
public final class NotificationTopicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 and 1 have their own branches; every other value, including negatives, means the
     * starline screen.
     */
    public final int type;
    public final AppCompatActivity screen;

    public NotificationTopicSwitchListener(AppCompatActivity screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                // The cast happens on every toggle, so a screen of the wrong class fails at the
                // first change, not at construction.
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) this.screen;
                // Checked subscribes and unchecked unsubscribes; the callback type 1 or 2 tells
                // the completion handler which was requested.
                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new DelhiJodiToggleListener(delhiJodiMarkets, 1));
                    return;
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi").addOnCompleteListener(new DelhiJodiToggleListener(delhiJodiMarkets, 2));
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.screen;
                if (isChecked) {
                    // DashboardResponseHandler types 2 and 3 mark subscribe and unsubscribe for the
                    // "result" topic.
                    FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new DashboardResponseHandler(mainActivity, 2));
                    return;
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("result").addOnCompleteListener(new DashboardResponseHandler(mainActivity, 3));
                    return;
                }
            default:
                starline_timings starlineTimings = (starline_timings) this.screen;
                if (isChecked) {
                    // StarlineTimingsCallbacks types 1 and 2 follow the same subscribe and
                    // unsubscribe split.
                    FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new StarlineTimingsCallbacks(starlineTimings, 1));
                    return;
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("starline").addOnCompleteListener(new StarlineTimingsCallbacks(starlineTimings, 2));
                    return;
                }
        }
    }
}
