// Stand-in for datatransport's WorkScheduler (transport-runtime is not on the class path).
package scheduling;

import transport.TransportContext;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
