// Stand-in for datatransport's WorkScheduler (transport-runtime is not on the class path).
package scheduling;

import transport.TransportKey;

public interface UploadScheduler {
    void schedule(TransportKey transportContext, int attemptNumber, boolean force);
}
