package app.textinput;

/**
 * Holds an icon delegate and an int type, both fixed at construction.
 */
public final class DelegateHolder {

    public final int type;
    public final IconDelegate delegate;

    public DelegateHolder(final IconDelegate delegate1, final int n) {
        this.type = n;
        this.delegate = delegate1;
    }

}
