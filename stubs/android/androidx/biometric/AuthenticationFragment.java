// Stand-in for biometric's BiometricFragment as BiometricPrompt.authenticate reads it (view model, handler and launch
// methods are package-private in the served 1.1.0); names as the code uses them.
package androidx.biometric;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public class AuthenticationFragment extends BiometricFragment {
    /** The prompt settings (BiometricViewModel). */
    public final PromptViewModel viewModel = new PromptViewModel();
    /** The main-thread handler. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** getActivity() */
    public FragmentActivity hostActivity() {
        return getActivity();
    }

    /** isManagingDeviceCredentialButton(): device credential allowed before API 29. */
    public boolean managesDeviceCredentialButton() {
        return Build.VERSION.SDK_INT <= 28 && viewModel.promptInfo != null && viewModel.promptInfo.isDeviceCredentialAllowed();
    }

    /** getString(resId) */
    public String getStringResource(int resId) {
        return getString(resId);
    }

    /** launchConfirmCredentialActivity(): the fragment's own authenticate launches it. */
    public void launchConfirmCredential() {
        // Goes through showPrompt here, unlike the library, which starts the device credential
        // confirmation activity.
        showPrompt();
    }

    /** showPromptForAuthentication(): hands the settings to the fragment's own authenticate. */
    public void showPrompt() {
        authenticate(viewModel.promptInfo, viewModel.cryptoObject);
    }
}
