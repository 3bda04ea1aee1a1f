// Stand-in for play-services' BaseGmsClient (getScopes is protected and the failure listener private in the served
// library); names as the code uses them.
package connection;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    /** Listener told about a failed connection, or null. */
    public BaseGmsClient.BaseOnConnectionFailedListener failureListener;
    /** The last request passed to getRemoteService. */
    public Object accountAccessor;
    public Set requestedScopes;

    public Set getScopes() {
        return Collections.emptySet();
    }

    /**
     * Only stores its arguments; the library's getRemoteService sends a request to Google Play
     * services.
     */
    public void getRemoteService(Object accountAccessor, Set scopes) {
        this.accountAccessor = accountAccessor;
        this.requestedScopes = scopes;
    }
}
