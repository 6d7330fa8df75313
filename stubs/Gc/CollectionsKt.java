// Stands for kotlin.collections.CollectionsKt (its addAll) under the name and member the
// decompiled code gives it.
package Gc;

import java.util.Collection;

public final class CollectionsKt {
    private CollectionsKt() {}

    /** addAll, with the added elements first. */
    public static <T> boolean F(Iterable<? extends T> elements, Collection<? super T> collection) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
