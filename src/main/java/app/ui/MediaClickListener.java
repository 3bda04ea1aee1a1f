package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.PlayerActivity;

import java.util.ArrayList;

import newps.classic.R;

import viewer.ViewerConfig;
import callback.ViewerCallback;
import dialogs.DialogBuilder;
import dialogs.ViewerDialog;
import listeners.BackKeyListener;
import listeners.DismissListener;
import listeners.PageChangeListener;
import listeners.ShowListener;
import widget.ImageViewerView;
import androidx.fragment.app.DismissAction;
import video.render.ImageSet;

/**
 * Opens the media of the message at index. Mode 0 shows it as a single full-screen image; any
 * other mode plays it in PlayerActivity. index must be valid in adapter.messages, or get() throws.
 */
public final class MediaClickListener implements View.OnClickListener {

   public final int mode;
   public final ChatAdapter adapter;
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
            // The full URL is DialogHelper.baseUrl3 followed by the message's mediaPath, with no
            // separator added between them.
            String url = DialogHelper.baseUrl3 + ((ChatMessage)this.adapter.messages.get(this.index)).mediaPath;
            images.add(url);
            Context context = this.adapter.screen;
            ViewerCallback loader = new ViewerCallback(29, this);
            ImageSet imageSet = new ImageSet(images, loader);
            ViewerConfig config = new ViewerConfig();
            config.data = imageSet;
            ImageViewerView viewerView = new ImageViewerView(context);
            config.view = viewerView;
            config.active = true;
            viewerView.setZoomingAllowed$imageviewer_release(true);
            viewerView.setSwipeToDismissAllowed$imageviewer_release(true);
            viewerView.setContainerPadding$imageviewer_release((int[]) imageSet.containerPadding);
            viewerView.setImagesMargin$imageviewer_release(0);
            viewerView.setOverlayView$imageviewer_release(null);
            viewerView.setBackgroundColor(-16777216);
            viewerView.setImages((ArrayList) imageSet.images, (ViewerCallback) imageSet.loader);
            viewerView.setOnPageChange$imageviewer_release(new PageChangeListener(config));
            viewerView.setOnDismiss$imageviewer_release(new DismissListener(0, config));
            // The viewer and every listener share one config, so the state each one changes is
            // seen by the others.
            DialogBuilder builder = new DialogBuilder(context, R.style.ImageViewerDialog_NoStatusBar).setView(viewerView);
            BackKeyListener backKeyListener = new BackKeyListener(config);
            builder.params.onKeyListener = backKeyListener;
            Dialog dialog = builder.create();
            dialog.setOnShowListener(new ShowListener(config));
            dialog.setOnDismissListener(new DismissAction(1, config));
            // config.dialog must be set before show() below, which casts it to ViewerDialog.
            // builder.create() must therefore return a ViewerDialog, or the cast throws.
            config.dialog = dialog;
            if (!images.isEmpty()) {
               config.active = true;
               ((ViewerDialog) config.dialog).show();
            } else {
               Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
            }
            break;
         }
         default: {
            Context context = this.adapter.screen;
            Intent player = new Intent(context, PlayerActivity.class);
            // The URL is built the same way as in mode 0, so image and video paths resolve against
            // one base.
            String urlVideo = DialogHelper.baseUrl3
                    + ((ChatMessage)this.adapter.messages.get(this.index)).mediaPath;
            player.putExtra("video_url", urlVideo);
            context.startActivity(player);
         }
      }
   }
}
