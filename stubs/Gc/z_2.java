// Stands for kotlin.collections.CollectionsKt under its obfuscated name in the decompiled code.
package Gc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class z_2 {
    private z_2() {}

    public static <T> List<T> u0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> O(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    public static <T> T T(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** joinToString; mask bits 1..5 mark prefix, postfix, limit, truncated and transform left at their defaults. */
    public static <T> String Z(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** plus(Collection, Iterable), with the added elements first. */
    public static <T> List<T> h0(Iterable<? extends T> elements, Collection<? extends T> items) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> T b0(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** getOrNull, with the index first. */
    public static <T> T W(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> T U(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** minus(element): the items without the first occurrence of the element. */
    public static <T> ArrayList<T> d0(Iterable<? extends T> items, T element) {
        return new ArrayList<>(CollectionsKt.minus(items, element));
    }

    public static <T> T m0(List<? extends T> items) {
        return CollectionsKt.singleOrNull(items);
    }

    public static <T> List<T> p0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static int[] s0(Collection<Integer> items) {
        return CollectionsKt.toIntArray(items);
    }

    public static <T> Set<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
