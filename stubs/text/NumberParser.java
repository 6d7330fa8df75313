// Stands for kotlin.text.StringsKt (its toDoubleOrNull) under the name the decompiled code gives it.
package text;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {}

    public static Double parseOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
