/*
 * Creates an ExoPlayer, attaches it to the PlayerView, and starts playing the video_url extra at
 * once. PlayerErrorListener gets this activity for playback errors, and onDestroy releases the
 * player.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.ui.PlayerErrorListener;

import newps.classic.R;

/** Plays the chat video given in the extra video_url. */
public class PlayerActivity extends AppCompatActivity {
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playeractivity);
        PlayerView playerView = findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new PlayerErrorListener(this));
        // The extra must be present: a null URL makes MediaItem.fromUri throw before playback
        // starts.
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video_url")));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // release frees the player's decoders. The player must not be used after this.
        player.release();
        super.onDestroy();
    }
}
