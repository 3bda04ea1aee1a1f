// Stand-in for biometric's BiometricFragment as BiometricPrompt.authenticate reads it (view model, handler and launch
// methods are package-private in the served 1.1.0); names as the code uses them.
package androidx.biometric;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public class p_2 extends BiometricFragment {
    /** The prompt settings (BiometricViewModel). */
    public final y_2 f0 = new y_2();
    /** The main-thread handler. */
    public final Handler e0 = new Handler(Looper.getMainLooper());

    /** getActivity() */
    public FragmentActivity d() {
        return getActivity();
    }

    /** isManagingDeviceCredentialButton(): device credential allowed before API 29. */
    public boolean K() {
        return Build.VERSION.SDK_INT <= 28 && f0.f != null && f0.f.isDeviceCredentialAllowed();
    }

    /** getString(resId) */
    public String m(int resId) {
        return getString(resId);
    }

    /** launchConfirmCredentialActivity(): the fragment's own authenticate launches it. */
    public void M() {
        R();
    }

    /** showPromptForAuthentication(): hands the settings to the fragment's own authenticate. */
    public void R() {
        authenticate(f0.f, f0.g);
    }
}
