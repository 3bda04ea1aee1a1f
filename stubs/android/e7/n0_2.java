// Stand-in for play-services-measurement's event callback (internal to the served library, not reachable from outside it); names as the code uses them.
package e7;

import android.os.Bundle;

public interface n0_2 {
    void a(String name, Bundle params);
}
