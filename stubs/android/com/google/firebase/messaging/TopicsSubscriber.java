// Stand-in for firebase-messaging's TopicsSubscriber (the messaging library is a stand-in here).
package com.google.firebase.messaging;

public class TopicsSubscriber {
    /** startTopicsSyncIfNecessary(): topics are kept in memory, nothing to sync. */
    public void startTopicsSyncIfNecessary() {
    }
}
