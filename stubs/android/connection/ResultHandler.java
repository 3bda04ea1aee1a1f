// Stand-in for play-services' BaseGmsClient.ConnectionProgressReportCallbacks (handleResult = onReportServiceBinding);
// names as the code uses them.
package connection;

import result.ResultStatus;

public interface ResultHandler {
    void handleResult(ResultStatus status);
}
