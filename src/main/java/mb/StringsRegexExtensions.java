package mb;

/**
 * The first link of the text helpers' chain; adds no members.
 */
public abstract class StringsRegexExtensions {
}
