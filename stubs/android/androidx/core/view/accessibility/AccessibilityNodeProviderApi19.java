// Stand-in for core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19 (package-private in the served
// library): the platform provider that forwards to the compat provider it wraps.
package androidx.core.view.accessibility;

/**
 * Forwards no calls here, unlike core's provider, which overrides the platform provider's methods.
 */
public class AccessibilityNodeProviderApi19 {
    public final Object provider;

    public AccessibilityNodeProviderApi19(Object provider) {
        this.provider = provider;
    }
}
