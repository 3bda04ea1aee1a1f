// Stand-in for play-services-measurement's network response callback (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

import java.util.Map;

public interface o3_2 {
    void b(String appId, int code, Throwable error, byte[] data, Map headers);
}
