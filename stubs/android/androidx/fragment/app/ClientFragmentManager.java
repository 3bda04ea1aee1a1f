// Stand-in for fragment's FragmentManager as BiometricPrompt.authenticate uses it (execPendingActions and
// forcePostponedTransactions are not public in the served 1.4.1); names as the code uses them.
package androidx.fragment.app;

public class ClientFragmentManager {
    public final FragmentManager manager;

    public ClientFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }

    /** isStateSaved() */
    public boolean isStateSaved() {
        return manager.isStateSaved();
    }

    /** findFragmentByTag(tag) */
    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** execPendingActions(allowStateLoss): runs the pending transactions. */
    public boolean execPendingActions(boolean allowStateLoss) {
        // Ignores allowStateLoss and always runs as the public executePendingTransactions does, so
        // no state-saved check is made when it is false.
        return manager.executePendingTransactions();
    }

    /** forcePostponedTransactions(): execPendingActions above has run them. */
    public void forcePostponedTransactions() {
    }
}
