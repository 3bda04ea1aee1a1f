// Stand-in for play-services-measurement's network response callback (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface NetworkResponseCallback {
    void onResponse(String appId, int code, Throwable error, byte[] data, Map headers);
}
