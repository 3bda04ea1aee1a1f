package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.sara777.androidmatkaa.PlayerActivity;

/**
 * Reports playback errors. Only errors of type ExoPlaybackException are handled, and all others are ignored.
 */
public final class PlayerErrorListener implements Player.Listener {
    public final PlayerActivity activity;

    public PlayerErrorListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        if (error instanceof ExoPlaybackException) {
            // Only case 0 tells the user, with a toast. Cases 1 and 2 only log, and any other
            // value of type is dropped silently.
            switch (((ExoPlaybackException) error).type) {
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
