// Stands for Kotlin's kotlin.jvm.functions.Function0 under the name the decompiled code gives it:
// create() is its invoke.
package functions;

import kotlin.jvm.functions.Function0;

public interface Factory extends Function0 {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
