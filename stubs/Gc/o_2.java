// Stands for kotlin.collections.ArraysKt under its obfuscated name in the decompiled code.
package Gc;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class o_2 {
    private o_2() {}

    public static <T> List<T> w0(T[] items) {
        return ArraysKt.toList(items);
    }

    public static <T> List<T> k0(T[] items) {
        return ArraysKt.filterNotNull(items);
    }

    public static <T> Set<T> x0(T[] items) {
        return ArraysKt.toSet(items);
    }
}
