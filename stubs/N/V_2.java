// Stands for androidx.compose.runtime.EffectsKt under its obfuscated name in the decompiled code:
// LaunchedEffect with one or two keys and the composition's coroutine scope.
package N;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class V_2 {
    private V_2() {}

    /** LaunchedEffect(key) { block }, with the composer first. */
    public static void c(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void d(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static CoroutineScope e(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
