// Stands for kotlin.collections.CollectionsKt (firstOrNull, sortedWith, toCollection into an
// ArrayList) under the name and members the decompiled code gives it.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class IterableExtensions {
    private IterableExtensions() {}

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return CollectionsKt.toCollection(items, new ArrayList<T>());
    }
}
