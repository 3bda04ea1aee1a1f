/*
 * Callback for DelhiJodiMarkets that works both as an activity-result callback and as a Task
 * completion listener. When the task completes, type 1 stores "1" under the "delhi" key in the
 * activity's preferences and any other type stores "0". Success or failure of the task is not
 * checked. The activity-result path tests for RESULT_OK and does nothing further.
 */
package app.ui;


import android.app.Activity;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DelhiJodiToggleListener implements ActivityResultCallback, OnCompleteListener {
  public final int type;
  public final DelhiJodiMarkets activity;

  public DelhiJodiToggleListener(DelhiJodiMarkets activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public void onActivityResult(Object result) {
    ActivityResult responseData = (ActivityResult) result;
    if (responseData.getResultCode() == Activity.RESULT_OK) {
    }
  }

  @Override
  public void onComplete(Task eventData) {
    switch (this.type) {
      case 1:
        // apply() writes the edit to disk in the background without blocking the caller.
        this.activity.preferences.edit().putString("delhi", "1").apply();
        return;
      default:
        this.activity.preferences.edit().putString("delhi", "0").apply();
        return;
    }
  }
}
