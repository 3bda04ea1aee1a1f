// Stand-in for recyclerview's RecyclerView.LayoutParams with its decoration insets (mDecorInsets is package-private
// in the served library); names as the code uses them.
package recycler;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView fills only its own mDecorInsets, never insets.
 */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    /** Insets added by the item decorations (mDecorInsets). */
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
