// Stands for kotlin.collections.MapsKt (its JVM part) under its obfuscated name in the decompiled
// code.
package Gc;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class J_2 {
    private J_2() {}

    public static int A(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> B(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
