/*
 * Lets the user turn notification topics on or off and pick the app language. Each topic switch
 * starts from its stored string in the cuevasoft preferences, and after that its changes go to
 * TopicSwitchListener with its own index. The language radio group has its own listener, and the
 * footer buttons share SettingsClickListener, told apart by index 0 to 5. prefs is set first in
 * onCreate, before any switch reads it.
 */
package com.sara777.androidmatkaa;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.LanguageChangeListener;
import app.ui.SettingsClickListener;
import app.ui.ToggleSettingListener;
import app.ui.TopicSwitchListener;
import newps.classic.R;

/** Notification topics and the app language. */
public class Settings extends AppCompatActivity {
    /** cuevasoft */
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ToggleSettingListener(this, 0));

        // Each switch gets its own index, 0 to 3, in the order of these calls; a new topic needs a
        // new key and the next index.
        topicSwitch(R.id.result_notification, "result", 0);
        topicSwitch(R.id.all_notification, "all", 1);
        topicSwitch(R.id.starline_notification, "starline", 2);
        topicSwitch(R.id.delhi_notification, "delhi", 3);
        ((RadioGroup) findViewById(R.id.language)).setOnCheckedChangeListener(new LanguageChangeListener(this));

        findViewById(R.id.back).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.whatsapp).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.passbook).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.bids).setOnClickListener(new SettingsClickListener(this, 4));
        findViewById(R.id.funds).setOnClickListener(new SettingsClickListener(this, 5));
    }

    /** Shows the stored state of a topic ("1" = on) and lets the switch change it. */
    void topicSwitch(int id, String key, int index) {
        CompoundButton topic = findViewById(id);
        // Only the exact string "1" shows the switch on. A missing key defaults to "0" and shows
        // it off, as does any other value. The state is set before the listener is attached, so
        // loading it does not fire TopicSwitchListener.
        topic.setChecked(prefs.getString(key, "0").equals("1"));
        topic.setOnCheckedChangeListener(new TopicSwitchListener(this, index));
    }
}
