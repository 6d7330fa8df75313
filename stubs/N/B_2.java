// Stands for androidx.compose.runtime.CompositionLocalKt (its CompositionLocalProvider) under its
// obfuscated name in the decompiled code.
package N;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

public final class B_2 {
    private B_2() {}

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
