// Stand-in for fragment's SpecialEffectsController operation (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.fragment.app;

public class SpecialEffectsOperation {
    public boolean cancelled;

    /** Cancels the operation. */
    public void cancel() {
        cancelled = true;
    }
}
