package app.ui;

import android.view.View;
import android.widget.ImageView;

import newps.classic.R;

public final class SliderViewHolder {
    public final ImageView imageView;
    public final View rootView;
    public final View itemView;

    /**
     * rootView and itemView are the same view; the layout must contain an image with id
     * iv_auto_image_slider.
     */
    public SliderViewHolder(View view) {
        this.itemView = view;
        this.imageView = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
        this.rootView = view;
    }
}
