// Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under its obfuscated
// name in the decompiled code: LocalConfiguration.
package z0;

import android.content.res.Configuration;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class K_2 {
    public static final ProvidableCompositionLocal<Configuration> a_6 = AndroidCompositionLocals_androidKt.getLocalConfiguration();

    private K_2() {}
}
