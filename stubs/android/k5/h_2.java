// Stand-in for a library's provider interface (internal to the served library, not reachable from outside it); names as the code uses them.
package k5;

public interface h_2 {
    Object get();
}
