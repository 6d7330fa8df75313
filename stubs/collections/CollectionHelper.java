// Stands for kotlin.collections.CollectionsKt (its lastIndex and index-overflow helpers) under the
// name the decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionHelper {
    private CollectionHelper() {}

    public static int lastIndex(List<?> items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
