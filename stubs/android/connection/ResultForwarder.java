// Stand-in for play-services' BaseGmsClient.BaseOnConnectionFailedListener (forwardResult = onConnectionFailed);
// names as the code uses them.
package connection;

import result.ResultStatus;

public interface ResultForwarder {
    void forwardResult(ResultStatus status);
}
