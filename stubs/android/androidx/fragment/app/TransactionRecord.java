// Stand-in for fragment's BackStackRecord (package-private in the served 1.4.1) as BiometricPrompt adds its fragment;
// names as the code uses them.
package androidx.fragment.app;

public class TransactionRecord {
    public final FragmentTransaction transaction;

    public TransactionRecord(ClientFragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); opcmd 1 = add. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Ignores opcmd and always adds, whereas the library's doAddOp applies the op code it is
        // given.
        transaction.add(containerViewId, fragment, tag);
    }

    /** commitInternal(allowStateLoss) */
    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
