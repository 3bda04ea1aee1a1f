/*
 * Runs when the shared player finishes a clip. It puts the playing row's controls back, releases
 * the player, and sets the adapter's playing position to -1 so the next tap starts a fresh player.
 */
package app.ui;

import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
   public final AudioMessageHolder holder;

   public AudioCompletionListener(AudioMessageHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      ChatAdapter adapter = this.holder.adapter;
      AudioMessageHolder playingHolder = adapter.playingHolder;
      if (playingHolder != null) {
         adapter.resetAudioItem(playingHolder);
      }
      // The field is nulled after release so that onClick's null check skips releasing this player
      // a second time.
      adapter.mediaPlayer.release();
      adapter.mediaPlayer = null;
      adapter.playingPosition = -1;
   }
}
