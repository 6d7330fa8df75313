// Stands for Compose Material's RippleKt (its LocalRippleConfiguration, whose null value turns the
// ripples of Material's components off) under its obfuscated name in the decompiled code. Compose
// Material isn't served here, so this is a plain local of the ripple configuration that no
// component of this build reads.
package K;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class L_2 {
    private L_2() {}

    public static final ProvidableCompositionLocal<Object> b_5 = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
