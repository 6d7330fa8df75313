// Stands for kotlin.collections.CollectionsKt under its obfuscated name in the decompiled code.
package Gc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class z_2 {
    private z_2() {}

    public static <T> List<T> u0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> O(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> T T(List<? extends T> items) {
        return CollectionsKt.first(items);
    }
}
