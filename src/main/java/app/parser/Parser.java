/*
 * Wraps a Function2 that takes the input list and a start index and returns a Result: either
 * ParseSuccess with an output and the next index, or Failure. map and flatMap only build new
 * Parsers around this function; nothing is parsed until it is invoked. Parser(Serializable) gives
 * a parser that always succeeds with that value.
 */
package app.parser;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Parser<E, T> {
    public final Function2 function;

    public Parser(Function2<? super List<? extends E>, ? super Integer, ? extends Result<T>> function2) {
        // Any Function2 will do: a lambda, a function reference or a parse function class.
        this.function = function2;
    }

    public Parser(Serializable serializable) {
        ConstantParser constantParser = new ConstantParser(serializable);
        this.function = constantParser;
    }

    public final <N> Parser<E, N> flatMap(Function1<? super T, Parser<E, N>> function1) {
        // Each output is first mapped to a Parser, then FlatMapParser runs that Parser from where
        // this one stopped.
        Parser parserMap = map(function1);
        return new Parser((Function2) new FlatMapParser(parserMap));
    }

    public final <N> Parser<E, N> map(final Function1<? super T, ? extends N> function1) {
        Intrinsics.checkNotNullParameter(function1, "transform");
        final class MapParser extends Lambda implements Function2 {
            public MapParser() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                List list = (List) obj;
                int intValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(list, "list");
                // The wrapped parser runs on the same list and index; Result.map then transforms
                // only a success, leaving a Failure's error and index unchanged.
                return ((Result) ((Function2) Parser.this.function).invoke(list, Integer.valueOf(intValue))).map(function1);
            }
        }

        return new Parser((Function2) new MapParser());
    }
}
