package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.sara777.androidmatkaa.PlayerActivity;

/**
 * Reports playback errors. Only errors of type q1.k_2 are handled, and all others are ignored.
 */
public final class PlayerErrorListener implements j1.u0_2 {
    public final PlayerActivity activity;

    public PlayerErrorListener(PlayerActivity act) {
        this.activity = act;
    }

    @Override
    public final void k(j1.q0_2 error) {
        if (error instanceof q1.k_2) {
            // Only case 0 tells the user, with a toast. Cases 1 and 2 only log, and any other
            // value of o is dropped silently.
            switch (((q1.k_2) error).o) {
                case 0:
                    Log.e("VideoPlayer", "Source error: " + error.getMessage());
                    Toast.makeText(activity, "Cannot play this video format", Toast.LENGTH_LONG).show();
                    return;
                case 1:
                    Log.e("VideoPlayer", "Renderer error: " + error.getMessage());
                    return;
                case 2:
                    Log.e("VideoPlayer", "Unexpected error: " + error.getMessage());
                    return;
                default:
                    return;
            }
        }
        return;
    }
}
