// Stand-in for play-services-measurement's text-field watcher (internal to the served library, not reachable from outside it); names as the code uses them.
package com.google.android.gms.internal.measurement;

import android.widget.EditText;

public final class TextFieldWatcher {
    public final EditText editText;

    public TextFieldWatcher(EditText editText) {
        this.editText = editText;
    }
}
