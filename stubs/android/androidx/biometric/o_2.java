// Stand-in for biometric's BiometricFragment.ShowPromptForAuthenticationRunnable (package-private in the served 1.1.0).
package androidx.biometric;

import java.lang.ref.WeakReference;

public class o_2 implements Runnable {
    private final WeakReference<p_2> fragmentRef;

    public o_2(p_2 fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        p_2 fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.R();
        }
    }
}
