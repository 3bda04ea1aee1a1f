package mb;

/**
 * Adds no members; everything it offers is inherited through g.
 */
public abstract class h_2 extends g {
}
