// Stands for kotlin.collections.CollectionsKt under the name the decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CollectionsKt2 {
    private CollectionsKt2() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> drop(Iterable<? extends T> items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static <T> T first(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static boolean removeAll(List items, Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> List<T> plus(java.util.Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T, R> ArrayList<Pair<T, R>> zip(Iterable<? extends T> items, Iterable<? extends R> other) {
        // Copies zip's result into a new ArrayList to give that type; Kotlin's zip is declared to
        // return a List.
        return new ArrayList<>(CollectionsKt.zip(items, other));
    }
}
