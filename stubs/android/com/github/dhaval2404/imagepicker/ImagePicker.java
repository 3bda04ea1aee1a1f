// Stand-in for the image picker library (com.github.dhaval2404:imagepicker, not served): the Builder's options,
// which the app fills itself and hands to ImagePickerActivity as extras.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {

    /**
     * This Builder only holds options, whereas the library's Builder also starts the picker.
     */
    public static final class Builder {
        public Activity activity;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public String[] mimeTypes = new String[0];
        public boolean crop;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
