// Stands for kotlin.LazyThreadSafetyMode under its obfuscated name in the decompiled code: the mode
// it reads.
package Fc;

import kotlin.LazyThreadSafetyMode;

public final class k_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private k_2() {}
}
