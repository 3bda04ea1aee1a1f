// Stand-in for biometric's BiometricManager.DefaultInjector (package-private in the served 1.1.0): holds the context.
package androidx.biometric;

import android.content.Context;

public class s_2 {
    public final Context context;

    public s_2(Context context) {
        this.context = context;
    }

    /** The second argument is ignored here. */
    public s_2(Context context, boolean unused) {
        this(context);
    }
}
