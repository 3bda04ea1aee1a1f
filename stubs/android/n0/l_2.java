// Stand-in for core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26 (package-private in the served
// library): the platform provider that forwards to the compat provider it wraps.
package n0;

public class l_2 {
    public final Object provider;

    public l_2(Object provider) {
        this.provider = provider;
    }
}
