// Stand-in for biometric's BiometricPrompt as its inlined authenticate reads it (the client FragmentManager is private
// in the served 1.1.0): a BiometricPrompt that keeps it readable; names as the code uses them.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ClientFragmentManager;

import java.util.concurrent.Executor;

public class ClientBiometricPrompt extends BiometricPrompt {
    /** The client FragmentManager. */
    public final ClientFragmentManager clientFragmentManager;

    public ClientBiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        super(activity, executor, callback);
        clientFragmentManager = new ClientFragmentManager(activity.getSupportFragmentManager());
    }
}
