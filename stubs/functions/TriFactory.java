// Stands for Kotlin's kotlin.jvm.functions.Function3 under the name the decompiled code gives it.
package functions;

import kotlin.jvm.functions.Function3;

public interface TriFactory extends Function3 {
}
