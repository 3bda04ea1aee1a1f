/*
 * Binds chat messages to rows of one layout, showing exactly one of four sections per row (text,
 * image, audio or video) and aligning each row by sender and by the stored is_admin flag. Audio
 * playback state is shared across rows: mediaPlayer, playingPosition and playingHolder mark the
 * single item being played. handleMessage, as the Handler.Callback, reacts to message 1845 by
 * moving that item's seek bar and re-posting itself every 100 ms. refreshProgress starts or stops
 * that loop depending on whether the player is playing, and resetAudioItem stops it when the
 * playing holder is reused for another row.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.sara777.androidmatkaa.ChatScreen;

import java.util.ArrayList;

import newps.classic.R;

public final class ChatAdapter extends RecyclerView.Adapter implements Handler.Callback {
    /**
     * Activity used as the Context for the preferences lookup and for Glide loads.
     */
    public ChatScreen screen;
    public MediaPlayer mediaPlayer;
    /** Whether mediaPlayer has finished preparing; until then it can neither start nor seek. */
    public boolean prepared;
    /**
     * Carries the repeating 1845 messages that drive the seek bar; removeMessages(1845) is how the
     * loop is stopped.
     */
    public Handler progressHandler;
    /**
     * Index into messages of the audio item tied to the player; each audio row is compared against
     * it while binding.
     */
    public int playingPosition;
    /**
     * Backing list; its size is the item count and each bound position indexes it directly.
     */
    public ArrayList<ChatMessage> messages;
    /**
     * Holder currently showing the playing item; handleMessage and refreshProgress write to its
     * seek bar, so it must be set before either runs.
     */
    public AudioMessageHolder playingHolder;

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioMessageHolder holder = (AudioMessageHolder) viewHolder;
        View audioView = holder.audioLayout;
        LinearLayout messageLayout = holder.messageLayout;
        ArrayList<ChatMessage> messages = this.messages;
        Context context = this.screen;
        String baseUrl = DialogHelper.baseUrl;
        // Messages sent by the admin sit on the admin's right and on the user's left
        if (context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getInt("is_admin", 0) == 1) {
            if (messages.get(position).fromAdmin) {
                messageLayout.setGravity(Gravity.RIGHT);
            } else {
                messageLayout.setGravity(Gravity.LEFT);
            }
        } else if (messages.get(position).fromAdmin) {
            messageLayout.setGravity(Gravity.LEFT);
        } else {
            messageLayout.setGravity(Gravity.RIGHT);
        }
        View textSection = holder.parentLayout;
        View videoView = holder.videoLayout;
        View imageSection = holder.imageLayout;
        // All four sections are hidden first because holders are recycled; each branch below then
        // shows at most one of them.
        audioView.setVisibility(View.GONE);
        imageSection.setVisibility(View.GONE);
        textSection.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        // A message whose text is empty or the literal "file" is treated as media and routed by
        // type; any other text falls through to the text section. A media message whose type is
        // none of image, audio or video leaves every section hidden.
        if (messages.get(position).message.isEmpty() || messages.get(position).message.equals("file")) {
            if (messages.get(position).type.equals("image")) {
                imageSection.setVisibility(View.VISIBLE);
                holder.imageTimeText.setText(messages.get(position).time);
                // Mode 0 is passed for image taps and mode 1 for video taps.
                imageSection.setOnClickListener(new MediaClickListener(this,position,0));
                Glide.with(this.screen).load(DialogHelper.baseUrl + messages.get(position).mediaPath).listener(new ImageLoadProgressListener(holder.loadingProgress)).into(holder.imageAttachment);
                return;
            } else if (messages.get(position).type.equals("audio")) {
                audioView.setVisibility(View.VISIBLE);
                holder.audioTimeText.setText(messages.get(position).time);
                holder.runningTimeText.setText(messages.get(position).duration);
                // Rebinding the playing row reattaches it as playingHolder and resumes the seek
                // bar loop; any other audio row is reset to idle, which also cancels the loop if
                // this holder had been the playing one.
                if (position == this.playingPosition) {
                    this.playingHolder = holder;
                    refreshProgress();
                    return;
                } else {
                    resetAudioItem(holder);
                    return;
                }
            } else {
                if (messages.get(position).type.equals("video")) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setOnClickListener(new MediaClickListener(this,position,1));
                    holder.videoTimeText.setText(messages.get(position).time);
                    // Only the thumbnail is loaded here; the video itself is reached through the
                    // click listener.
                    Glide.with(this.screen).load(DialogHelper.baseUrl + messages.get(position).thumbnailPath).into(holder.videoAttachment);
                }
                return;
            }
        }
        textSection.setVisibility(View.VISIBLE);
        holder.timeText.setText(messages.get(position).time);
        holder.messageText.setText(messages.get(position).message);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioMessageHolder(this, UiHelper.inflate(viewGroup, R.layout.chat_item, viewGroup, false));
    }

    /**
     * Puts an audio row in its idle state: seek bar disabled at 0 and the play icon shown. Pending
     * ticks are cancelled only when this holder is playingHolder, so resetting some other row
     * leaves the playing item's progress running.
     */
    public final void resetAudioItem(AudioMessageHolder holder) {
        if (holder == this.playingHolder) {
            this.progressHandler.removeMessages(1845);
        }
        holder.seekBar.setEnabled(false);
        holder.seekBar.setProgress(0);
        holder.playPauseButton.setImageResource(R.drawable.playico);
    }

    // Message 1845 moves the seek bar of the playing audio item every 100 ms
    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for other codes tells the Handler this callback did not handle them.
        if (message.what != 1845) {
            return false;
        }
        // The progress value is the player's position in milliseconds. Re-posting every 100 ms
        // keeps the loop alive until removeMessages(1845) cancels it; nothing here checks whether
        // playback has stopped.
        this.playingHolder.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
        this.progressHandler.sendEmptyMessageDelayed(1845, 100);
        return true;
    }

    /**
     * Syncs playingHolder with the player: sets the bar to the current position and enables it,
     * then either schedules the next tick and shows the pause icon while playing, or cancels
     * pending ticks and shows the play icon. It reads the player without checking prepared, so
     * mediaPlayer and playingHolder must both be non-null.
     */
    public final void refreshProgress() {
        Handler handler = this.progressHandler;
        this.playingHolder.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
        this.playingHolder.seekBar.setEnabled(true);
        if (this.mediaPlayer.isPlaying()) {
            handler.sendEmptyMessageDelayed(1845, 100);
            this.playingHolder.playPauseButton.setImageResource(R.drawable.pauseico);
            return;
        }
        handler.removeMessages(1845);
        this.playingHolder.playPauseButton.setImageResource(R.drawable.playico);
    }
}
