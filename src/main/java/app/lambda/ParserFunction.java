package app.lambda;

import app.parser.ParseSuccess;
import app.parser.Parser;
import app.parser.Result;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Parse function that runs a parser and pairs its output with the input indices it consumed, as
 * an inclusive range from the start index to the last index read. A failure passes unchanged.
 * kind is the lambda's number in its merged class; PlaceholderParser passes 1.
 */
public final class ParserFunction extends Lambda implements Function2 {
    public final Parser parser;

    public ParserFunction(Parser parser, int kind) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object input, Object position) {
        List list = (List) input;
        int start = ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Result result = (Result) ((Function2) this.parser.function).invoke(list, Integer.valueOf(start));
        if (result instanceof ParseSuccess) {
            ParseSuccess success = (ParseSuccess) result;
            return new ParseSuccess(new Pair(success.output, new IntRange(start, success.index - 1)), success.index);
        }
        return result;
    }
}
