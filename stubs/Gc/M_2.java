// Stands for kotlin.collections.SetsKt under its obfuscated name in the decompiled code: t is
// minus (removing a saved location), x is plus (adding one).
package Gc;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class M_2 {
    private M_2() {}

    public static <T> Set<T> t(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }

    public static <T> Set<T> x(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
