package video.render;

import android.media.MediaFormat;

/**
 * Called once per video frame with its presentation and release times and both format
 * descriptions.
 */
public interface FrameRenderer {
    void renderFrame(long presentationTime, long releaseTime, media.TrackFormat properties, MediaFormat mediaFormat);
}
