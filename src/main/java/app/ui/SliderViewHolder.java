/*
 * Holds one slide of an image slider. It looks up the iv_auto_image_slider ImageView once, so
 * binding code can set images without repeated findViewById calls.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import newps.classic.R;

public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
    public final ImageView imageView;
    public final View rootView;
    public final View itemView;

    public SliderViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.imageView = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
        this.rootView = view;
    }
}
