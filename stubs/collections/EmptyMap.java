// Stands for kotlin.collections.EmptyMap under the name the decompiled code gives it: the empty
// map.
package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {}
}
