// Stands for kotlin.ResultKt (its throwOnFailure) under the name the decompiled code gives it.
package runtime;

public final class ResultKt {
    private ResultKt() {}

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
