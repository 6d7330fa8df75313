package functions;

import app.parser.Failure;
import app.parser.ParseResult;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parse function that consumes nothing and fails with the given error at the index it is given.
 * ParserCombinatorsKt.oneOf ends with it once no alternative is left; kind is the lambda's number
 * in its merged class and does not change what it does.
 */
public final class FailureFunction extends Lambda implements Function2 {
    public final ParseResult error;

    public FailureFunction(ParseResult error, int kind) {
        super(2);
        this.error = error;
    }

    @Override
    public final Object invoke(Object input, Object position) {
        Intrinsics.checkNotNullParameter((List) input, "<anonymous parameter 0>");
        return new Failure(this.error, ((Number) position).intValue());
    }
}
