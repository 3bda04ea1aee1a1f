// Stand-in for play-services-measurement's event callback (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String name, Bundle params);
}
