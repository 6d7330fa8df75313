// Stands for kotlin.text.StringsKt (its endsWith) under the name the decompiled code gives it.
package text;

import kotlin.text.StringsKt;

public final class StringMatching {
    private StringMatching() {}

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
