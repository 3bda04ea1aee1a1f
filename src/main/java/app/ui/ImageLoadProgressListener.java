/*
 * Glide request listener that hides a loading spinner once an image request ends, whether the load
 * succeeded or failed; each instance serves exactly one ProgressBar.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Wraps one ProgressBar and hides it when Glide finishes loading an image.
 */
public final class ImageLoadProgressListener implements RequestListener<Drawable> {
    /**
     * The bar to hide; it is set to GONE, so it also gives up its layout space.
     */
    public final ProgressBar progressBar;

    public ImageLoadProgressListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    // Both results hide the bar; false lets Glide go on as usual.
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
