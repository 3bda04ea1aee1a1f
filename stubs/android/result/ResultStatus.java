// Stand-in for play-services' ConnectionResult as the client callbacks read it (code = the status code);
// names as the code uses them.
package result;

public class ResultStatus {
    public final int code;

    public ResultStatus(int code) {
        this.code = code;
    }
}
