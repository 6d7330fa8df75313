// Stands for kotlin.collections.EmptyList under the name the decompiled code gives it: the empty
// list.
package Gc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List r = CollectionsKt.emptyList();

    private EmptyList() {}
}
