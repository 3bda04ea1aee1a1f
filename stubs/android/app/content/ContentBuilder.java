// Stand-in for core's ContentInfoCompat.BuilderCompat (not in the served core 1.6.0); names as the code uses them.
package app.content;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
