// Stands for kotlin.collections.CollectionsKt (its listOf of several elements) under its
// obfuscated name in the decompiled code.
package Gc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class r_2 {
    private r_2() {}

    @SafeVarargs
    public static <T> List<T> v(T... items) {
        return CollectionsKt.listOf(items);
    }
}
