// Stands for the string-building helper that the compiler outlined from the decompiled code:
// appends the count and the suffix and gives the text.
package messages;

public final class ArgumentMessages {
    private ArgumentMessages() {}

    public static String build(StringBuilder builder, int count, String suffix) {
        builder.append(count);
        builder.append(suffix);
        return builder.toString();
    }
}
