// Stands for androidx.compose.runtime.RecomposeScopeImplKt (its updateChangedFlags) under its
// obfuscated name in the decompiled code.
package N;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class L0_2 {
    private L0_2() {}

    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
