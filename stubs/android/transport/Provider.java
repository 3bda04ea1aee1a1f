// Stand-in for a javax.inject-style Provider of datatransport (internal to the served library, not reachable from outside it); names as the code uses them.
package transport;

public interface Provider {
    Object get();
}
