// Stand-in for core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19 (package-private in the served
// library): the platform provider that forwards to the compat provider it wraps.
package n0;

public class k_2 {
    public final Object provider;

    public k_2(Object provider) {
        this.provider = provider;
    }
}
