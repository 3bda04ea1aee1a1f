package mb;

/**
 * Adds no members; exists only as a link in the chain above StringsRegexExtensions.
 */
public abstract class StringsStringBuilderJvm extends StringsRegexExtensions {
}
