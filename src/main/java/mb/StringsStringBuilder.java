package mb;

/**
 * Adds no members; everything it offers is inherited through StringsStringBuilderJvm.
 */
public abstract class StringsStringBuilder extends StringsStringBuilderJvm {
}
