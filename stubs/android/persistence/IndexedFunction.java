// Stand-in for a merged datatransport Function lambda (transport-runtime is not on the class path); kind picks it.
package persistence;

public class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
