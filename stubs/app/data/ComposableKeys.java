// Stands for androidx.compose.runtime.RecomposeScopeImplKt (its updateChangedFlags, which a
// composable's restart lambda hands its changed flags through) under the name the decompiled code
// gives it.
package app.data;

public final class ComposableKeys {
    private ComposableKeys() {}

    public static int key(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
