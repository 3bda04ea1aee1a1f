// Stand-in for biometric's BiometricFragment.ShowPromptForAuthenticationRunnable (package-private in the served 1.1.0).
package androidx.biometric;

import java.lang.ref.WeakReference;

public class ShowPromptForAuthenticationRunnable implements Runnable {
    private final WeakReference<AuthenticationFragment> fragmentRef;

    public ShowPromptForAuthenticationRunnable(AuthenticationFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        AuthenticationFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showPrompt();
        }
    }
}
