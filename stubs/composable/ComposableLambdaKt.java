// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (a tracked composable lambda of a
// key) under the name the decompiled code gives it.
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {}

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
