// Stand-in for core's InputContentInfoCompat.InputContentInfoCompatImpl (private in the served 1.6.0): forwards to the
// public InputContentInfoCompat; names as the code uses them.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class ContentInfoImpl {
    private final InputContentInfoCompat info;

    public ContentInfoImpl(InputContentInfoCompat info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    /** The platform InputContentInfo, or null before API 25. */
    public Object unwrap() {
        return info.unwrap();
    }
}
