// Stands for kotlin.collections.MapsKt under its obfuscated name in the decompiled code.
package Gc;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class K_2 {
    private K_2() {}

    public static <K, V> Map<K, V> I(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> L(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> F(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> E(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** getValue, with the key first. */
    public static <K, V> V D(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }
}
