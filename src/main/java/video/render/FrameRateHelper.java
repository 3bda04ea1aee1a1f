/*
 * Asks a Surface to present at a frame rate, treating 0 as no preference and any other rate as a
 * fixed source; an IllegalStateException from the surface is logged, not thrown.
 */
package video.render;

import android.view.Surface;

import androidx.media3.common.util.Log;

public abstract class FrameRateHelper {
    public static void setSurfaceFrameRate(Surface surface, float frameRate) {
        try {
            surface.setFrameRate(frameRate, frameRate == 0.0f ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
        } catch (IllegalStateException e) {
            Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
