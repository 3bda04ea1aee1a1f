// Stand-in for play-services-measurement's text-field watcher (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

public final class h3_2 {
    public final EditText editText;

    public h3_2(EditText editText) {
        this.editText = editText;
    }
}
