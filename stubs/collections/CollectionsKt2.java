// Stands for kotlin.collections.CollectionsKt under the name the decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionsKt2 {
    private CollectionsKt2() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
