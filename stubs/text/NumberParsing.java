// Stands for kotlin.text.StringsKt (its toLongOrNull) under the name the decompiled code gives it.
package text;

import kotlin.text.StringsKt;

public final class NumberParsing {
    private NumberParsing() {}

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
