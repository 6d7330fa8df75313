/*
 * Negative lookahead: runs the wrapped parser at the current position and inverts its outcome
 * without consuming input.
 */
package app.parser;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class NegativeLookaheadParser extends Lambda implements Function2 {
    public final Parser<Object, Object> $parser;

    public NegativeLookaheadParser(Parser<Object, Object> parser) {
        super(2);
        this.$parser = parser;
    }

    @Override
    public final Object invoke(Object input, Object position) {
        List list = (List) input;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        // The inner result's index is ignored and both outcomes report the starting position; for
        // example, at index 4 an inner success reaching 6 becomes a Failure at 4.
        Result result = (Result) ((Function2) this.$parser.function).invoke(list, intValue);
        if (result instanceof ParseSuccess) {
            return new Failure(UnexpectedToken.INSTANCE, intValue);
        }
        if (result instanceof Failure) {
            return new ParseSuccess(Unit.INSTANCE, intValue);
        }
        // Any Result that is neither a ParseSuccess nor a Failure ends in
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
