// Stands for kotlin.collections.CollectionsKt under its obfuscated name in the decompiled code.
package Gc;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class v_2 {
    private v_2() {}

    public static <T> List<T> I(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** addAll, with the added elements first. */
    public static <T> boolean F(Iterable<? extends T> elements, Collection<? super T> collection) {
        return CollectionsKt.addAll(collection, elements);
    }
}
