// Stands for Kotlin's kotlin.jvm.functions.Function0 under the name the decompiled code gives it:
// create() and invoke() are one: an implementation gives either.
package functions;

import kotlin.jvm.functions.Function0;

public interface Factory extends Function0 {
    default Object create() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return create();
    }
}
