/*
 * Feeds the image slider: each page inflates image_slider_item, and Glide loads the SliderItem's
 * URL into it. items and context are public and must be set before the slider asks for a count or
 * binds a page, because neither is set here.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

import newps.classic.R;

public final class ImageSliderAdapter extends SliderViewAdapter<SliderViewHolder> {
  public ArrayList items;
  public Context context;

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
    return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false));
  }

  /** Shows the row's image URL (SliderItem.imageUrl). */
  @Override
  public final void onBindViewHolder(SliderViewHolder holder, int position) {
    Glide.with(context).load(((SliderItem) items.get(position)).imageUrl).into(holder.imageView);
  }
}
