// Stand-in for datatransport's Factory interface (a Provider that builds its object: the events database helper here)
// (internal to the served library, not reachable from outside it); names as the code uses them.
package transport;

public interface Factory {
    Object get();
}
