// Stands for Kotlin's kotlin.jvm.functions.Function1 under the name the decompiled code gives it.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
