// Stand-in for play-services' GoogleApiClient.OnConnectionFailedListener (handleFailure = onConnectionFailed; not
// served); names as the code uses them.
package handlers;

import result.ResultStatus;

public interface FailureHandler {
    void handleFailure(ResultStatus status);
}
