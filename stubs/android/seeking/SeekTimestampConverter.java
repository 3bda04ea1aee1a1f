// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (protected in the served 1.4.1); names as the code
// uses them.
package seeking;

public interface SeekTimestampConverter {
    /** timeUsToTargetTime(timeUs) */
    long timeUsToTargetTime(long timeUs);
}
