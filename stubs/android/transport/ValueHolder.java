// Stand-in for datatransport's ClientMetrics.Builder and the WorkInitializer lambda capture (transport-runtime is not
// on the class path); names as the code uses them.
package transport;

public class ValueHolder {
    public Object first;
    public Object second;
    public Object third;
    public String label;
}
