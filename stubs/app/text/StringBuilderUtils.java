// Stands for the string-building helper that the compiler outlined from the decompiled code:
// appends the value and the suffix and gives the text.
package app.text;

public final class StringBuilderUtils {
    private StringBuilderUtils() {}

    public static String a(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String build(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendOptional(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
