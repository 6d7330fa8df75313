// Stands for kotlin.ResultKt (its createFailure) under the name the decompiled code gives it.
package lang;

import kotlin.Result;

public final class ResultKt {
    private ResultKt() {}

    public static Result.Failure createFailure(Throwable exception) {
        return (Result.Failure) kotlin.ResultKt.createFailure(exception);
    }
}
