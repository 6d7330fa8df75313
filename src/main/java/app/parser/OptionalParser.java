/*
 * Lookahead that requires the wrapped parser to match. On a match it reports success with Unit at
 * the starting position, so callers can test what follows without consuming it. A failure is
 * returned through map with UnitFunction.
 */
package app.parser;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OptionalParser extends Lambda implements Function2 {
    public final Parser<Object, Object> $parser;

    public OptionalParser(Parser<Object, Object> parser) {
        super(2);
        this.$parser = parser;
    }

    @Override
    public final Object invoke(Object input, Object position) {
        List list = (List) input;
        int intValue = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Result result = (Result) ((Function2) this.$parser.function).invoke(list, intValue);
        // A match does not advance the position
        if (result instanceof ParseSuccess) {
            return new ParseSuccess(Unit.INSTANCE, intValue);
        }
        if (result instanceof Failure) {
            // The failure is passed on, not turned into success, so input where the wrapped parser
            // does not match fails here too.
            return result.map(UnitFunction.INSTANCE);
        }
        throw new NoWhenBranchMatchedException();
    }
}
