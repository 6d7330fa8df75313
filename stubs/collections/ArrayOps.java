// Stands for kotlin.collections.CollectionsKt (its listOf of an array) under the name the
// decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArrayOps {
    private ArrayOps() {}

    public static <T> List<T> listOf(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
