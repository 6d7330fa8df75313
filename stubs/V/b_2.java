// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (a tracked composable lambda of a
// key) under its obfuscated name in the decompiled code; the code keeps the lambda as the
// library's implementation class, which is what composableLambda builds; it is handed on as the
// composable function it is, typed as the plain function the decompiled callers pass on.
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {}

    public static kotlin.jvm.functions.Function2 b(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
