/*
 * Links paging on the passbook screen to a reload: onIndexSelected stores the chosen index in
 * passbook.page and then calls refresh(). The activity-result callback tests for RESULT_OK and
 * takes no action.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import com.sara777.androidmatkaa.passbook;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PassbookCallback implements ActivityResultCallback, IndexCallback {
  public final passbook activity;

  public PassbookCallback(passbook passbook) {
    this.activity = passbook;
  }

  @Override
  public void onIndexSelected(int index) {
    passbook passbook = this.activity;
    passbook.page = index;
    // page is set before refresh() so the reload reads the new value.
    passbook.refresh();
  }

  @Override
  public void onActivityResult(Object result) {
    ActivityResult responseData = (ActivityResult) result;
    if (responseData.getResultCode() == Activity.RESULT_OK) {
      Handler handler = LockedApplication.lockHandler;
    }
  }
}
