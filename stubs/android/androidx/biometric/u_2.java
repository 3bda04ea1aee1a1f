// Stand-in for biometric's BiometricPrompt as its inlined authenticate reads it (the client FragmentManager is private
// in the served 1.1.0): a BiometricPrompt that keeps it readable; names as the code uses them.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.f0_2;

import java.util.concurrent.Executor;

public class u_2 extends BiometricPrompt {
    /** The client FragmentManager. */
    public final f0_2 m;

    public u_2(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        super(activity, executor, callback);
        m = new f0_2(activity.getSupportFragmentManager());
    }
}
