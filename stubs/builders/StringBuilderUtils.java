// Stands for the string-building helper that the compiler outlined from the decompiled code:
// appends the value and the suffix and gives the text.
package builders;

public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
