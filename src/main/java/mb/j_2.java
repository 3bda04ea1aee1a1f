package mb;

/**
 * A link of the text helpers' chain between h_2 and k_2; adds no members.
 */
public abstract class j_2 extends h_2 {
}
