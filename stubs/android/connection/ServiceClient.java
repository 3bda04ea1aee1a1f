// Stand-in for play-services' BaseGmsClient (getScopes is protected and the failure listener private in the served
// library): proceed = getRemoteService, getParams = getScopes; names as the code uses them.
package connection;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    /** Listener told about a failed connection, or null. */
    public ResultForwarder failureListener;
    /** The last request passed to proceed. */
    public Object accountAccessor;
    public Set requestedScopes;

    public Set getParams() {
        return Collections.emptySet();
    }

    public void proceed(Object accountAccessor, Set scopes) {
        this.accountAccessor = accountAccessor;
        this.requestedScopes = scopes;
    }
}
