// Stand-in for play-services-measurement's runtime (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

public class f1_2 {
    /** Clock. */
    public final Object n = new Object();
    public v0_2 h = new v0_2();
    public l0_2 i = new l0_2();
    public e2_2 p = new e2_2();
    public b0_2 g = new b0_2();
    public boolean enabled;

    public static void i(v0_2 prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void j(e2_2 logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void k(l0_2 logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether measurement is enabled. */
    public boolean g() {
        return enabled;
    }

    public c3_2 o() {
        return new c3_2(this);
    }
}
