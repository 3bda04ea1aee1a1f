// Stand-in for the image slider library's view (com.github.smarteist:autoimageslider, SliderView): not served.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/** Shows the pages of a SliderViewAdapter in a ViewPager that fills the view. */
public class SliderView extends FrameLayout {
    /**
     * Only pages; the library's SliderView also has indicators and automatic cycling, which are
     * not here.
     */
    private final ViewPager pager;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        pager.setAdapter(adapter);
    }
}
