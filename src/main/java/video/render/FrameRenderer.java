/*
 * Callback that receives a rendered frame's presentation and release times and its formats.
 */
package video.render;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public interface FrameRenderer {
    void renderFrame(long presentationTime, long releaseTime, Format properties, MediaFormat mediaFormat);
}
