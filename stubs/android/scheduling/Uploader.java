// Stand-in for datatransport's Uploader (transport-runtime is not on the class path); names as the code uses them.
package scheduling;

public class Uploader {
    /** The client-health metrics store (an EventStore). */
    public Object store;
}
