package app.ui;

import android.media.MediaPlayer;

/** Starts playback and syncs the seek bar once the media player is prepared. */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioMessageHolder host;

    public PlayerPreparedListener(AudioMessageHolder host) {
        this.host = host;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The duration is only valid once the player is prepared. So the seek bar range is set
        // here, before playback starts and progress refresh begins.
        host.adapter.playingHolder.seekBar.setMax(host.adapter.mediaPlayer.getDuration());
        host.adapter.prepared = true;
        mediaPlayer.start();
        host.adapter.refreshProgress();
    }
}
