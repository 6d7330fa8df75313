// Stands for kotlin.collections.CollectionsKt (its listOf of one element) under its obfuscated
// name in the decompiled code.
package Gc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {}

    public static <T> List<T> n(T item) {
        return CollectionsKt.listOf(item);
    }
}
