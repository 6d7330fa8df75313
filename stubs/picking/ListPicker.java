// Stands for kotlin.collections.CollectionsKt (its random) under the name the decompiled code gives
// it.
package picking;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class ListPicker {
    private ListPicker() {}

    public static <T> T pick(Collection<? extends T> items) {
        return CollectionsKt.random(items, Random.Default);
    }
}
