/*
 * Immutable pairing of an IconDelegate with an int type code, both fixed at construction.
 */
package app.textinput;

public final class DelegateHolder {

    public final int type;
    public final IconDelegate delegate;

    public DelegateHolder(final IconDelegate delegate, final int type) {
        this.type = type;
        this.delegate = delegate;
    }

}
