/*
 * Holds one selectable option whose label, value and code are fixed, while hint and selected can
 * change later.
 */
package app.ui;

public final class OptionItem {
    public final String label;
    public final String value;
    public final String code;
    public String hint;
    public boolean selected;

    /**
     * Passing a null selected throws NullPointerException when it is unboxed into the boolean
     * field.
     */
    public OptionItem(String label, String value, String code, String hint, Boolean selected) {
        this.label = label;
        this.value = value;
        this.code = code;
        this.selected = selected;
        this.hint = hint;
    }
}
