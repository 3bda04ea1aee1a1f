/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with the switches on the Settings
 * screen. Each instance is tied to one switch by its index, which picks the topic: 0 "result", 1
 * "all", 2 "starline" and any other "delhi". Switching on subscribes and switching off
 * unsubscribes. The call finishes asynchronously, and its Task goes to a ToggleSettingListener
 * holding a code for that topic and direction.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.Settings;

public final class TopicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Settings settings;

    public TopicSwitchListener(Settings settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton aSwitch, boolean isChecked) {
        int index = this.index;
        Settings settings = this.settings;
        // Each switch toggles the subscription to one notification topic
        switch (index) {
            case 0: {
                if (isChecked) {
                    // The switch already shows its new state before this Task completes, so the
                    // result is handled only later in ToggleSettingListener.
                    FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new ToggleSettingListener(settings, 3));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("result").addOnCompleteListener(new ToggleSettingListener(settings, 4));
                }
            } break;
            case 1: {
                if (isChecked) {
                    // The codes pair up by topic: "all" gets 1/2, "result" 3/4, "starline" 5/6 and
                    // "delhi" 7/8, with the odd code for subscribing and the even one for
                    // unsubscribing.
                    FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new ToggleSettingListener(settings, 1));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("all").addOnCompleteListener(new ToggleSettingListener(settings, 2));
                }
            } break;
            case 2: {
                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("starline").addOnCompleteListener(new ToggleSettingListener(settings, 5));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("starline").addOnCompleteListener(new ToggleSettingListener(settings, 6));
                }
            } break;
            // Any index other than 0, 1 or 2 lands here, including negative ones, and toggles
            // "delhi".
            default: {
                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic("delhi").addOnCompleteListener(new ToggleSettingListener(settings, 7));
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi").addOnCompleteListener(new ToggleSettingListener(settings, 8));
                }
            } break;
        }
    }
}
