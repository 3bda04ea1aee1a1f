/*
 * RecyclerView row holder with image and text fields that the constructor leaves null for the
 * adapter to fill.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageRowHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView text;
    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
