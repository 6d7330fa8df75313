// Stands for kotlin.collections.EmptyList under its obfuscated name in the decompiled code: the
// empty list.
package Gc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class B_2 {
    public static final List r = CollectionsKt.emptyList();

    private B_2() {}
}
