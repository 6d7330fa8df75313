// Stands for kotlin.collections.ArraysKt (its toList) under the name the decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class CollectionsHelper {
    private CollectionsHelper() {}

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }
}
