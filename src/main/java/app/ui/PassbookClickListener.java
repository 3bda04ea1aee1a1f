/*
 * Changes the passbook screen's orientation on click. Type 0 reads the display's current rotation:
 * at 90 degrees it requests landscape, at 180 it requests unspecified, and at any other rotation
 * it changes nothing. Any other type switches between portrait and landscape using the activity's
 * isLandscape flag.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.sara777.androidmatkaa.passbook;

public final class PassbookClickListener implements View.OnClickListener {
  public final int type;
  public final passbook activity;

  public PassbookClickListener(passbook activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        passbook screen = this.activity;
        // getOrientation returns a Surface.ROTATION_* constant, the same value as
        // Display.getRotation.
        int rotation = ((WindowManager) screen.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation();
        if (rotation != Surface.ROTATION_90) {
          if (rotation == Surface.ROTATION_180) {
            screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return;
          }
          return;
        }
        screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return;
      }
      default: {
        passbook screen = this.activity;
        if (screen.isLandscape) {
          screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
          screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // XOR with true flips the flag after each request, so the next click asks for the other
        // orientation. Starting from false, the first click requests landscape and sets the flag
        // to true. The flag tracks only the requests made here, not the actual orientation.
        screen.isLandscape ^= true;
        return;
      }
    }
  }
}
