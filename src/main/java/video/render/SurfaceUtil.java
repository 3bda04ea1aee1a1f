package video.render;

import android.view.Surface;

import androidx.media3.exoplayer.video.PlaceholderSurface;

public abstract class SurfaceUtil {
    /**
     * True only for PlaceholderSurface instances; null gives false because instanceof rejects null.
     */
    public static boolean isPlaceholderSurface(Surface surface) {
        return surface instanceof PlaceholderSurface;
    }
}
