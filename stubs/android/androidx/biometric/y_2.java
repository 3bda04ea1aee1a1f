// Stand-in for biometric's BiometricViewModel as BiometricPrompt.authenticate fills it (its setters are
// package-private in the served 1.1.0); names as the code uses them.
package androidx.biometric;

public class y_2 {
    /** The prompt info. */
    public BiometricPrompt.PromptInfo f;
    /** The crypto object, or null. */
    public BiometricPrompt.CryptoObject g;
    /** The negative-button text override, or null. */
    public CharSequence k;
    /** Awaiting a result. */
    public boolean n;
    /** Delaying the prompt. */
    public boolean p;
}
