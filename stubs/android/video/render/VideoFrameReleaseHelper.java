// Stand-in for the vsync fields of media3's VideoFrameReleaseHelper (private in the served 1.4.1); names as the code
// uses them.
package video.render;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNs;
    /** The vsync offset. */
    public long vsyncOffsetNs;
}
