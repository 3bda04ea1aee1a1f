package app.ui;

import android.widget.Toast;

import com.sara777.androidmatkaa.profile;

import y3.k_2;
import y3.m_2;

/**
 * Error callback for profile requests. Both actions behave identically: log the error, hide the
 * progress indicator and show a short connection toast.
 */
public final class ProfileErrorListener implements k_2 {
    public final int action;
    public final profile activity;

    public ProfileErrorListener(profile activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void i(m_2 error) {
        switch (this.action) {
            case 0: {
                error.printStackTrace();
                profile activity = this.activity;
                activity.progress.hide();
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Check your internet connection", 0).show();
                return;
            }
            default: {
                error.printStackTrace();
                profile activity = this.activity;
                activity.progress.hide();
                Toast.makeText(activity, "Check your internet connection", 0).show();
                return;
            }
        }
    }
}
