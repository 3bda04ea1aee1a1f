// Stand-in for biometric's BiometricViewModel as BiometricPrompt.authenticate fills it (its setters are
// package-private in the served 1.1.0); names as the code uses them.
package androidx.biometric;

public class PromptViewModel {
    /** The prompt info. */
    public BiometricPrompt.PromptInfo promptInfo;
    /** The crypto object, or null. */
    public BiometricPrompt.CryptoObject cryptoObject;
    /** The negative-button text override, or null. */
    public CharSequence negativeButtonTextOverride;
    /** Awaiting a result. */
    public boolean awaitingResult;
    /** Delaying the prompt. */
    public boolean delayingPrompt;
}
