package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Views stay null until the creating adapter assigns them after construction.
 */
public final class ImageRowHolder extends BaseViewHolder {
    public ImageView image;
    public TextView text;
    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
