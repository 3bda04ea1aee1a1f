/*
 * Pairs a fixed text with a flag that can be changed later.
 */
package app.ui;

public final class TextFlag {
    public final String text;
    public boolean enabled;

    public TextFlag(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
