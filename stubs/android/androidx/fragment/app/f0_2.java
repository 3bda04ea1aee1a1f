// Stand-in for fragment's FragmentManager as BiometricPrompt.authenticate uses it (execPendingActions and
// forcePostponedTransactions are not public in the served 1.4.1); names as the code uses them.
package androidx.fragment.app;

public class f0_2 {
    public final FragmentManager manager;

    public f0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** isStateSaved() */
    public boolean J() {
        return manager.isStateSaved();
    }

    /** findFragmentByTag(tag) */
    public Fragment z(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** execPendingActions(allowStateLoss): runs the pending transactions. */
    public boolean w(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    /** forcePostponedTransactions(): w above has run them. */
    public void A() {
    }
}
