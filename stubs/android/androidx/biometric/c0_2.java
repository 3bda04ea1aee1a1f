// Stand-in for biometric's FingerprintDialogFragment reset runnable (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.biometric;

public class c0_2 implements Runnable {
    private final f0_2 fragment;

    public c0_2(f0_2 fragment) {
        this.fragment = fragment;
    }

    /** Clears the help text. */
    @Override
    public void run() {
        if (fragment.A0 != null) {
            fragment.A0.setText("");
        }
    }
}
