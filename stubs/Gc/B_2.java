// Stands for kotlin.collections.EmptyList under its obfuscated name in the decompiled code: its
// instance.
package Gc;

import kotlin.collections.EmptyList;

public final class B_2 {
    public static final EmptyList r = EmptyList.INSTANCE;

    private B_2() {}
}
