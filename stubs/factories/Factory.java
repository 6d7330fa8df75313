// Stands for Kotlin's Function0 under the name the decompiled colour code gives a colour's default:
// a lambda that gives a value when invoked.
package factories;

import kotlin.jvm.functions.Function0;

public interface Factory<R> extends Function0<R> {
}
