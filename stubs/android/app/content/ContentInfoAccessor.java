// Stand-in for core's view.ContentInfoCompat.Compat (not in the served core 1.6.0); names as the code uses them.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccessor {
    /** getClip() */
    ClipData getClip();

    /** getFlags() */
    int getFlags();

    /** getSource() */
    int getSource();

    /** getWrapped() */
    ContentInfo getWrapped();
}
