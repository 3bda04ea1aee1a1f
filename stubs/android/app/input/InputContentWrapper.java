// Stand-in for core's InputContentInfoCompat as its commit-content listener reads it (mImpl is private in the served
// 1.6.0); names as the code uses them.
package app.input;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class InputContentWrapper {
    /** The implementation (ContentInfoImpl). */
    public final Object impl;

    public InputContentWrapper(InputContentInfoCompat info) {
        this.impl = new ContentInfoImpl(info);
    }
}
