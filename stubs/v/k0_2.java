// Stands for Compose foundation's OverscrollConfiguration_androidKt (its
// LocalOverscrollConfiguration, whose null value turns the overscroll effect off) under its
// obfuscated name in the decompiled code; it hands on to the library's local.
package v;

import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class k0_2 {
    private k0_2() {}

    public static final ProvidableCompositionLocal<OverscrollConfiguration> a_6 =
            OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration();
}
