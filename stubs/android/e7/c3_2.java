// Stand-in for play-services-measurement's session service (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

public class c3_2 {
    /** The measurement runtime (an f1_2). */
    public final Object a;
    public int flushes;

    public c3_2(Object runtime) {
        this.a = runtime;
    }

    /** Checks the call runs on the worker. */
    public void t() {
    }

    /** Checks the service is initialised. */
    public void x() {
    }

    /** Flushes pending events. */
    public void z() {
        flushes++;
    }
}
