// Stand-in for firebase-messaging's TopicsSubscriber (the messaging library is a stand-in here).
package messaging;

public class SyncScheduler {
    /** startTopicsSyncIfNecessary(): topics are kept in memory, nothing to sync. */
    public void scheduleIfNeeded() {
    }
}
