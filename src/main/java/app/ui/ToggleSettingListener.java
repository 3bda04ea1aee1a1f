/*
 * Writes one notification switch into the Settings screen's prefs when a Task completes. kind
 * picks the key from "all", "result", "starline" and "delhi", and also whether "1" or "0" is
 * stored. The Task is never inspected, so the value is written whether it succeeded or failed.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.sara777.androidmatkaa.Settings;


/**
 * Stores the notification switches of Settings in its preferences; kind selects key and value.
 */
public final class ToggleSettingListener implements ActivityResultCallback, OnCompleteListener {

    /**
     * Odd kinds 1, 3, 5 and 7 store "1" and even kinds 2, 4 and 6 store "0" for their key. Any
     * other value, 0 included, stores "0" under "delhi". For example, kind 5 writes starline="1".
     */
    public final int kind;
    public final Settings settings;

    public ToggleSettingListener(Settings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public void onComplete(Task event) {
        switch (kind) {
            case 1:
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in the same process sees the new value.
                settings.prefs.edit().putString("all", "1").apply();
                break;
            case 2:
                settings.prefs.edit().putString("all", "0").apply();
                break;
            case 3:
                settings.prefs.edit().putString("result", "1").apply();
                break;
            case 4:
                settings.prefs.edit().putString("result", "0").apply();
                break;
            case 5:
                settings.prefs.edit().putString("starline", "1").apply();
                break;
            case 6:
                settings.prefs.edit().putString("starline", "0").apply();
                break;
            case 7:
                settings.prefs.edit().putString("delhi", "1").apply();
                break;
            default:
                settings.prefs.edit().putString("delhi", "0").apply();
                break;
        }
    }

    /**
     * A non-ActivityResult argument throws ClassCastException. No result code changes any stored
     * preference.
     */
    @Override
    public void onActivityResult(Object event) {
        ActivityResult data = (ActivityResult) event;

        if (data.getResultCode() == Activity.RESULT_OK) {
            Handler handler = LockedApplication.lockHandler;
        }
    }
}
