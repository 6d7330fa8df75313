// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (a tracked composable lambda of a
// key) under its obfuscated name in the decompiled code; the code keeps the lambda as the
// library's implementation class, which is what composableLambda builds.
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class b_2 {
    private b_2() {}

    public static ComposableLambdaImpl b(int key, Object block, Composer composer) {
        return (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
