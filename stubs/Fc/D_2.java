// Stands for kotlin.Unit under its obfuscated name in the decompiled code: its one instance.
package Fc;

import kotlin.Unit;

public final class D_2 {
    public static final Unit a = Unit.INSTANCE;

    private D_2() {}
}
