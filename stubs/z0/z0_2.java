// Stands for androidx.compose.ui.platform.InspectionModeKt under its obfuscated name in the
// decompiled code: LocalInspectionMode.
package z0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

public final class z0_2 {
    public static final ProvidableCompositionLocal<Boolean> a_6 = InspectionModeKt.getLocalInspectionMode();

    private z0_2() {}
}
