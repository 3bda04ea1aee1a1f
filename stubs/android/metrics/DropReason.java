// Stand-in for datatransport's LogEventDropped.Reason (transport-runtime is not on the class path).
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
