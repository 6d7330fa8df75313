// Stands for kotlin.text.StringsKt under its obfuscated name in the decompiled code.
package le;

import java.util.List;
import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    public static List<String> r0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> q0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringAfterLast; the whole text when the delimiter is missing. */
    public static String w0(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
