// Stands for kotlin.collections.MapsKt (its mapOf) under the name and member the decompiled code
// gives it.
package Gc;

import java.util.Map;
import kotlin.Pair;

public final class MapsKt {
    private MapsKt() {}

    @SafeVarargs
    public static <K, V> Map<K, V> E(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
