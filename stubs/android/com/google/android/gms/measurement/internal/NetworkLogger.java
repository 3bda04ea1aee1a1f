// Stand-in for play-services-measurement's network logger (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public class NetworkLogger {
    public int lastCode;

    public void logResponse(String appId, int code, Throwable error, byte[] data, Map headers) {
        lastCode = code;
    }
}
