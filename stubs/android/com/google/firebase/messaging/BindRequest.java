// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest (the messaging library is a stand-in here);
// names as the code uses them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class BindRequest {
    /** Completed when the request is done. */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
}
