// Stand-in for datatransport's SynchronizationGuard.CriticalSection (transport-runtime is not on the class path).
package sync;

public interface CriticalSection {
    Object execute();
}
