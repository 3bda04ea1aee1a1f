package mb;

/**
 * A link of the text helpers' chain between StringsStringBuilder and StringsNumberConversions; adds no members.
 */
public abstract class StringsNumberConversionsJvm extends StringsStringBuilder {
}
