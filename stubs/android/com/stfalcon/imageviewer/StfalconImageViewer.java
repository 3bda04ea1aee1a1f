// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served): Builder(context, images, loader).show() only.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/** Shows the images side by side, each one screen wide, in a full-screen black dialog; a tap closes it. */
public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Context context, List<T> images, ImageLoader<T> imageLoader) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout row = new LinearLayout(context);
        for (T image : images) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            row.addView(imageView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(imageView, image);
        }
        // A plain HorizontalScrollView with no paging, zoom or swipe-to-dismiss, all of which the
        // library's viewer has.
        HorizontalScrollView pager = new HorizontalScrollView(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setFillViewport(true);
        pager.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(pager);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(context, images, imageLoader);
            if (images.isEmpty()) {
                Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.");
            } else {
                viewer.show();
            }
            return viewer;
        }
    }
}
