// Stand-in for biometric's BiometricManager.DefaultInjector (package-private in the served 1.1.0): holds the context.
package androidx.biometric;

import android.content.Context;

public class BiometricManagerInjector {
    public final Context context;

    public BiometricManagerInjector(Context context) {
        this.context = context;
    }

    /** The second argument is ignored here. */
    public BiometricManagerInjector(Context context, boolean unused) {
        this(context);
    }
}
