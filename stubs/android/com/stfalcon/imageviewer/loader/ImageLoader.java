// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (not served): the image loader interface.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
