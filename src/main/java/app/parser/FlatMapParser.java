/*
 * Runs a parser whose output is itself a Parser, then runs that produced parser from where the
 * first stopped, so the first result chooses what is parsed next; Parser.flatMap builds it from
 * map.
 */
package app.parser;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlatMapParser extends Lambda implements Function2 {
    public final Parser<Object, Parser<Object, Object>> parser;

    public FlatMapParser(Parser<Object, Parser<Object, Object>> parser) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objN;
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Result result = (Result) ((Function2) this.parser.function).invoke(list, Integer.valueOf(intValue));
        if (result instanceof ParseSuccess) {
            ParseSuccess parseSuccess = (ParseSuccess) result;
            // If the first parser starts at 0 and ends at 3, the produced parser starts at 3; on
            // failure no second parser runs and the same error and index are passed on in a new
            // Failure.
            objN = ((Function2) ((Parser) parseSuccess.output).function).invoke(list, Integer.valueOf(parseSuccess.index));
        } else {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Failure failure = (Failure) result;
            objN = new Failure(failure.error, failure.index);
        }
        return objN;
    }
}
