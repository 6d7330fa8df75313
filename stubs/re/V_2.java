// Stands for kotlinx.coroutines.flow's zip helpers (FlowKt__ZipKt) under their obfuscated name in
// the decompiled code: the array factory of combine, which gives no array, as the library's does.
package re;

import kotlin.jvm.functions.Function0;

public final class V_2 {
    public static final Function0 s = () -> null;

    private V_2() {}
}
