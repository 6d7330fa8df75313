/*
 * Runs one parser and, on failure, asks a fallback function for a second parser built from the
 * failure's error, then runs it from the same start index, so the alternative sees the input as if
 * the first attempt never ran.
 */
package app.parser;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlternativeParser extends Lambda implements Function2 {
    public final Parser<Object, Object> first;
    public final Function1 fallback;

    public AlternativeParser(Parser parser, Function1 function1) {
        super(2);
        this.first = parser;
        this.fallback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objF;
        Result failure;
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Result result = (Result) ((Function2) this.first.function).invoke(list, Integer.valueOf(intValue));
        if (result instanceof ParseSuccess) {
            return result;
        }
        if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // The failure's own index is dropped: a first attempt that started at 2 and failed at 5 is
        // retried from 2, not 5.
        objF = this.fallback.invoke(((Failure) result).error);
        failure = (Result) ((Function2) ((Parser) objF).function).invoke(list, Integer.valueOf(intValue));
        return failure;
    }
}
