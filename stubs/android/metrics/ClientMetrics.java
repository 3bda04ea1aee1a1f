// Stand-in for datatransport's ClientMetrics (transport-runtime is not on the class path).
package metrics;

public class ClientMetrics {
}
