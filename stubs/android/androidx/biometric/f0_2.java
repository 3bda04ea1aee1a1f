// Stand-in for biometric's FingerprintDialogFragment (its handler, help text and reset runnable) (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class f0_2 {
    public final Handler u0 = new Handler(Looper.getMainLooper());
    public final c0_2 v0 = new c0_2(this);
    /** The help message view, or null before the dialog has a view. */
    public TextView A0;
}
