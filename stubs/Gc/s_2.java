// Stands for kotlin.collections.CollectionsKt (its Iterable helpers) under its obfuscated name in
// the decompiled code.
package Gc;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class s_2 {
    private s_2() {}

    public static int B(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> ArrayList<T> C(Iterable<? extends Iterable<? extends T>> lists) {
        return new ArrayList<>(CollectionsKt.flatten(lists));
    }
}
