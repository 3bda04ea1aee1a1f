// Stand-in for a library's factory interface (internal to the served library, not reachable from outside it); names as the code uses them.
package z5;

public interface b_2 {
    Object create();
}
