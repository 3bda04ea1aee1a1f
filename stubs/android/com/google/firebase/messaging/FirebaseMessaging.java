// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): topic subscriptions need
// Google's servers and Play services, which this host has not (with the served 22.0.0 the subscription Task never
// completes here, so the start stalls on splash). It keeps the subscribed topics in memory and completes each call at
// once with a finished Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Topics this app instance is subscribed to. */
    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    /**
     * Needs no FirebaseApp here; the library's getInstance throws IllegalStateException when the
     * default FirebaseApp is not initialised.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return true;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
