/*
 * Opens the media of one chat message when tapped, chosen by index in the adapter's messages. Mode
 * 0 shows the image full screen in StfalconImageViewer and loads it with Glide. Any other mode
 * starts PlayerActivity with the video address in an intent extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.PlayerActivity;

import java.util.ArrayList;

import newps.classic.R;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

public final class MediaClickListener implements View.OnClickListener {

   public final int mode;
   public final ChatAdapter adapter;
   /**
    * The position in adapter.messages, read when the tap happens, not when the listener is built.
    */
   public final int index;

   public MediaClickListener(ChatAdapter adapter, int index, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            ArrayList images = new ArrayList<>();
            // The full URL is DialogHelper.mediaBaseUrl followed by the message's mediaPath, with no
            // separator added between them.
            String url = DialogHelper.mediaBaseUrl + ((ChatMessage)this.adapter.messages.get(this.index)).mediaPath;
            images.add(url);
            Context context = this.adapter.screen;
            // Glide loads each URL into the viewer's ImageView, using that view's own context.
            ImageLoader<String> loader = (imageView, image) -> Glide.with(imageView.getContext()).load(image).into(imageView);
            if (!images.isEmpty()) {
               new StfalconImageViewer.Builder<String>(context, images, loader).show();
            } else {
               Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
            break;
         }
         default: {
            Context context = this.adapter.screen;
            Intent player = new Intent(context, PlayerActivity.class);
            String urlVideo = DialogHelper.mediaBaseUrl
                    + ((ChatMessage)this.adapter.messages.get(this.index)).mediaPath;
            // The address is passed under the extra key video_url.
            player.putExtra("video_url", urlVideo);
            context.startActivity(player);
         }
      }
   }
}
