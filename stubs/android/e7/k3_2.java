// Stand-in for play-services-measurement's network logger (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

import java.util.Map;

public class k3_2 {
    public int lastCode;

    public void m(String appId, int code, Throwable error, byte[] data, Map headers) {
        lastCode = code;
    }
}
