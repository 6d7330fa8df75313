// Stands for kotlin.collections.CollectionsKt (its Iterable helpers) under the name and members the
// decompiled code gives it.
package collections;

import kotlin.collections.CollectionsKt;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> List<T> without(Iterable<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }
}
