// Stands for kotlin.text.StringsKt under the name the decompiled code gives it, and for the
// string-concatenation helper that the compiler outlined into it.
package text;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {}

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static boolean startsWithChar(CharSequence text, char first) {
        return StringsKt.startsWith(text, first, false);
    }

    public static boolean endsWith(CharSequence text, char last) {
        return StringsKt.endsWith(text, last, false);
    }

    /** replaceRange, with the range first. */
    public static CharSequence replaceRange(int startIndex, int endIndex, CharSequence text, CharSequence replacement) {
        return StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    public static String concat(Object first, Object second) {
        return "" + first + second;
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }
}
