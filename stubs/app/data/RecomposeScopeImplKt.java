// Stands for androidx.compose.runtime.RecomposeScopeImplKt (its updateChangedFlags) under the name
// the decompiled code gives it.
package app.data;

public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
