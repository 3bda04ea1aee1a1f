// Stand-in for biometric's BiometricManager built on its injector (that constructor is package-private in the served
// 1.1.0); names as the code uses them.
package app.auth;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManagerInjector;

public class CredentialChecker {
    private final BiometricManager manager;

    public CredentialChecker(BiometricManagerInjector injector) {
        // Only the injector's context is used, through the public factory.
        manager = BiometricManager.from(injector.context);
    }

    /** canAuthenticate(): BIOMETRIC_WEAK. */
    public int canAuthenticate() {
        return manager.canAuthenticate();
    }
}
