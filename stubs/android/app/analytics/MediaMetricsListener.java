// Stand-in for the counters of media3's MediaMetricsListener (private in the served 1.4.1) that a listener event
// writes; names as the code uses them.
package app.analytics;

import androidx.media3.common.PlaybackException;

public class MediaMetricsListener {
    public int droppedFrames;
    public int playedFrames;
    /** The latest player error not yet reported. */
    public PlaybackException pendingError;
}
