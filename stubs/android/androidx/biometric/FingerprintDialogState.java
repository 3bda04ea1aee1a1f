// Stand-in for biometric's FingerprintDialogFragment (its handler, help text and reset runnable) (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class FingerprintDialogState {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FingerprintDialogResetRunnable resetRunnable = new FingerprintDialogResetRunnable(this);
    /** The help message view, or null before the dialog has a view. */
    public TextView helpMessageView;
}
