// Stands for kotlin.collections.EmptyMap under its obfuscated name in the decompiled code: the
// empty map.
package Gc;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class C_2 {
    public static final Map r = MapsKt.emptyMap();

    private C_2() {}
}
