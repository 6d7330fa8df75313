// Stands for kotlin.text.CharsKt (its checkRadix) under the name the decompiled code gives it.
package text;

import kotlin.text.CharsKt;

public final class Radix {
    private Radix() {}

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
