// Stand-in for biometric's FingerprintDialogFragment reset runnable (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.biometric;

public class FingerprintDialogResetRunnable implements Runnable {
    private final FingerprintDialogState fragment;

    public FingerprintDialogResetRunnable(FingerprintDialogState fragment) {
        this.fragment = fragment;
    }

    /** Clears the help text. */
    @Override
    public void run() {
        if (fragment.helpMessageView != null) {
            fragment.helpMessageView.setText("");
        }
    }
}
