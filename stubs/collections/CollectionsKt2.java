// Stands for kotlin.collections.CollectionsKt under the name the decompiled code gives it.
package collections;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CollectionsKt2 {
    private CollectionsKt2() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T, R> ArrayList<Pair<T, R>> zip(Iterable<? extends T> items, Iterable<? extends R> other) {
        return new ArrayList<>(CollectionsKt.zip(items, other));
    }
}
