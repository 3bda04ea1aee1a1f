package mb;

/**
 * Adds no members; exists only as a link in the chain above f_2.
 */
public abstract class g extends f_2 {
}
