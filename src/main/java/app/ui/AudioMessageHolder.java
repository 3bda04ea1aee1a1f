/*
 * Binds one chat row and drives audio playback through state kept on ChatAdapter: one MediaPlayer,
 * the playing position, the playing holder and a prepared flag, all shared by every row. Tapping
 * the play button on the row already loaded toggles pause and start. Tapping it on another row
 * resets the previous row, releases the old player and calls startPlayback, which prepares a new
 * player asynchronously from that message's media path. Seek-bar drags seek only on the playing
 * row once it is prepared. Preparation and completion are then handled by PlayerPreparedListener
 * and AudioCompletionListener.
 */
package app.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import newps.classic.R;

public final class AudioMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnLongClickListener {
   public final SeekBar seekBar;

   /**
    * This is the shared adapter whose mediaPlayer, playingPosition, playingHolder and prepared
    * fields every row reads and writes.
    */
   public final ChatAdapter adapter;

   public final TextView messageText;

   public final TextView audioTimeText;

   public final TextView timeText;

   public final TextView imageTimeText;
   public final LinearLayout messageLayout;

   public final LinearLayout parentLayout;

   public final ProgressBar loadingProgress;

   public final ImageView imageAttachment;

   public final ImageView videoAttachment;

   public final TextView videoTimeText;

   public ImageView playPauseButton;

   public final TextView runningTimeText;
   public final LinearLayout imageLayout;

   public final LinearLayout audioLayout;

   public final LinearLayout videoLayout;

   public AudioMessageHolder(ChatAdapter chatAdapter, View itemView) {
      super(itemView);
      adapter = chatAdapter;
      loadingProgress = itemView.findViewById(R.id.imageLoadingProgressBar);
      messageText = itemView.findViewById(R.id.messageTextView);
      parentLayout = itemView.findViewById(R.id.parentView);
      imageLayout = itemView.findViewById(R.id.imgView);
      audioLayout = itemView.findViewById(R.id.audioView);
      timeText = itemView.findViewById(R.id.time_text);
      imageTimeText = itemView.findViewById(R.id.time_image);
      audioTimeText = itemView.findViewById(R.id.time_audio);
      imageAttachment = itemView.findViewById(R.id.imageAttachmentImageView);
      videoAttachment = itemView.findViewById(R.id.videoAttachmentImageView);
      messageLayout = itemView.findViewById(R.id.msgView);
      playPauseButton = itemView.findViewById(R.id.ivPlayPause);
      videoTimeText = itemView.findViewById(R.id.video_time);
      videoLayout = itemView.findViewById(R.id.videoView);
      runningTimeText = itemView.findViewById(R.id.running_time);
      seekBar = itemView.findViewById(R.id.sbProgress);
      seekBar.setOnSeekBarChangeListener(this);
      playPauseButton.setOnClickListener(this);
      playPauseButton.setOnLongClickListener(this);
      playPauseButton = (ImageView) itemView.findViewById(R.id.ivPlayPause);
   }

   @Override
   public final void onClick(View view) {
      Log.e("play", "0");
      // The row matches the loaded one: toggle playback. playingPosition points at a row only
      // while a player exists for it, because completion resets the position to -1 when it nulls
      // the player.
      if (this.getBindingAdapterPosition() == this.adapter.playingPosition) {
         Log.e("play", "1");
         if (this.adapter.mediaPlayer.isPlaying()) {
            Log.e("play", "2");
            this.adapter.mediaPlayer.pause();
         } else if (this.adapter.prepared) {
            Log.e("play", "3");
            this.adapter.mediaPlayer.start();
         }
      } else {
         Log.e("play", "4");
         // The position must be stored before startPlayback, which reads it to choose the message
         // to load.
         this.adapter.playingPosition = this.getBindingAdapterPosition();
         if (this.adapter.mediaPlayer != null) {
            Log.e("play", "5");
            // Return the previous row's controls to their idle state before its player is
            // released.
            if (this.adapter.playingHolder != null) {
               Log.e("play", "6");
               this.adapter.resetAudioItem(this.adapter.playingHolder);
            }

            this.adapter.mediaPlayer.release();
         }

         this.adapter.playingHolder = this;

         try {
            Log.e("play", "7");
            this.startPlayback();
         } catch (IOException e) {
            // A setDataSource failure is rethrown unchecked, so it propagates out of the click
            // handler.
            throw new RuntimeException(e);
         }
      }

      // This runs on every tap path, after the player state has changed.
      this.adapter.refreshProgress();
   }

   @Override
   public final boolean onLongClick(View view) {
      // Returning true consumes long presses, so they trigger nothing else.
      return true;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      // Only user drags move playback; programmatic progress updates arrive with fromUser false
      // and are ignored. progress is passed to seekTo as milliseconds, so the bar's range must use
      // the same unit.
      if (fromUser && this.adapter.prepared && this.getBindingAdapterPosition() == this.adapter.playingPosition) {
         this.adapter.mediaPlayer.seekTo(progress);
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
   }

   public final void startPlayback() throws IOException {
      // Each playback gets a new player. prepared stays false until the prepared listener sets it.
      this.adapter.mediaPlayer = new MediaPlayer();
      this.adapter.prepared = false;
      this.adapter.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // The source URL is DialogHelper.baseUrl followed by the mediaPath of the message at
      // playingPosition.
      this.adapter.mediaPlayer.setDataSource(DialogHelper.baseUrl + ((ChatMessage) this.adapter.messages.get(this.adapter.playingPosition)).mediaPath);
      this.adapter.mediaPlayer.prepareAsync();
      // The listeners are attached after prepareAsync. The prepared callback is delivered through
      // the main thread's message loop, which this click handler still occupies, so it cannot fire
      // before they are set.
      this.adapter.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
      this.adapter.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
   }
}
