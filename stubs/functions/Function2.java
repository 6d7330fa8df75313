// Stands for Kotlin's kotlin.jvm.functions.Function2 under the name the decompiled code gives it.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
