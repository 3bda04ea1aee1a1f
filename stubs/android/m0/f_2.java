// Stand-in for core's view.ContentInfoCompat.Compat (not in the served core 1.6.0); names as the code uses them.
package m0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    /** getClip() */
    ClipData b();

    /** getFlags() */
    int e();

    /** getSource() */
    int m();

    /** getWrapped() */
    ContentInfo h();
}
