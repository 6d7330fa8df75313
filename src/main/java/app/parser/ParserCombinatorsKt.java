/*
 * Combinators that build larger parsers over a List input, where each parser wraps a Function2 of
 * list and position that returns a Result. Sequencing rests on Parser.flatMap and map:
 * combineParsers runs two parsers and merges their values, and the pair, cons, keep-left,
 * keep-right and append helpers are built from it or from flatMap. Choice goes through oneOf,
 * which tries alternatives in order. Repetition goes through lazyParser with ParserThunk, so
 * recursive grammars are built only as parsing reaches them.
 */
package app.parser;

import functions.FailureFunction;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ParserCombinatorsKt {
    /**
     * Runs parser, then fparser from where parser stopped, and returns parser's value; for
     * example, a number followed by ";" yields the number.
     */
    public static final <E, T, F> Parser<E, T> flatMapParser(Parser<E, T> parser, Parser<E, F> fparser) {
        Intrinsics.checkNotNullParameter(fparser, "fparser");
        // Keeps the left value once fparser has matched
        final class KeepLeftStep extends Lambda implements Function1 {
            public KeepLeftStep() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                ConstantValueFunction constantValueFunction = new ConstantValueFunction(value);
                return fparser.map(constantValueFunction);
            }
        }
        return parser.flatMap(new KeepLeftStep());
    }

    /**
     * Prepends one parsed item to a parsed list: the head's value goes through ToListElement and
     * is then merged with rest's list by ListConcat.
     */
    public static final <E, T> Parser<E, List<T>> consParser(Parser<E, T> parser, Parser<E, List<T>> rest) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        return combineParsers(parser.map(ToListElement.INSTANCE), rest, ListConcat.INSTANCE);
    }

    public static final <E, T, N> Parser<E, N> mapParser(Parser<E, T> parser, Function1<? super T, ? extends N> function1) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(function1, "transform");
        return parser.map(function1);
    }

    /**
     * Delays building the real parser until parse time. Because factory is called again on every
     * parse, a parser can refer to itself without endless construction, at the cost of rebuilding
     * it per call.
     */
    public static final <E, T> Parser<E, T> lazyParser(Function0<Parser<E, T>> factory) {
        final class LazyParseFunction extends Lambda implements Function2 {
            public LazyParseFunction() {
                super(2);
            }

            @Override
            public final Object invoke(Object input, Object position) {
                List list = (List) input;
                int intValue = ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(list, "list");
                return (Result) ((Function2) factory.invoke().function).invoke(list, intValue);
            }
        }
        return new Parser<>((Function2) new LazyParseFunction());
    }

    /**
     * Tries parsers in order. With an empty list the result fails with error. Otherwise the first
     * parser is wrapped in AlternativeParser with a fallback that takes a ParseResult error and
     * recurses on the remaining parsers.
     */
    public static final <E, T> Parser<E, T> oneOf(ParseResult error, List<Parser<E, T>> parsers) {
        Parser<E, T> first = CollectionsKt.firstOrNull(parsers);
        Parser<E, T> result;
        if (first != null) {
            // Tries the remaining parsers after the first one fails
            final class RemainingAlternatives extends Lambda implements Function1 {
                public RemainingAlternatives() {
                    super(1);
                }

                @Override
                public final Object invoke(Object failure) {
                    ParseResult nextError = (ParseResult) failure;
                    Intrinsics.checkNotNullParameter(nextError, "error");
                    // Example: for [a, b], the fallback handed e1 builds oneOf(e1, [b]); if that
                    // fallback is later handed e2, oneOf(e2, []) fails with e2.
                    return ParserCombinatorsKt.oneOf(nextError, CollectionsKt.drop((Iterable) parsers, 1));
                }
            }
            RemainingAlternatives remainingAlternatives = new RemainingAlternatives();
            AlternativeParser fallbackParseFunction = new AlternativeParser(first, remainingAlternatives);
            result = new Parser<>((Function2) fallbackParseFunction);
        } else {
            Intrinsics.checkNotNullParameter(error, "error");
            FailureFunction failureFunction = new FailureFunction(error, 1);
            result = new Parser<>((Function2) failureFunction);
        }
        return result;
    }

    /**
     * Parses zero or more items split by separator: one item, then any number of separator-item
     * pairs through ParserThunk's lazy repeat, or else new Parser(EmptyList.INSTANCE); for a , b
     * the value is [a, b].
     */
    public static final <E, T, S> Parser<E, List<T>> sepByParser(Parser<E, T> parser, Parser<E, S> separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        return orParser(consParser(parser, lazyParser(new ParserThunk(keepRightParser(separator, parser), 0))), new Parser(EmptyList.INSTANCE));
    }

    /**
     * Runs lparser then rparser and returns both values as a Pair, first from lparser.
     */
    public static final <E, L, R> Parser<E, Pair<L, R>> pairParser(Parser<E, L> lparser, Parser<E, R> rparser) {
        final class PairConstructor extends FunctionReferenceImpl implements Function2 {
            public static final PairConstructor CONSTRUCTOR = new PairConstructor(2, Pair.class, "<init>",
                    "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);

            @Override
            public final Object invoke(Object first, Object second) {
                return new Pair<>(first, second);
            }

            public PairConstructor(int arity, Class owner, String name, String signature, int flags) {
                super(arity, owner, name, signature, flags);
            }
        }
        Intrinsics.checkNotNullParameter(lparser, "lparser");
        Intrinsics.checkNotNullParameter(rparser, "rparser");
        return combineParsers(lparser, rparser, PairConstructor.CONSTRUCTOR);
    }

    /**
     * Runs prefix and discards its value, then runs parser from where prefix stopped;
     * KeepRightStep returns the same parser instance for every prefix value.
     */
    public static final <E, P, T> Parser<E, T> keepRightParser(Parser<E, P> prefix, Parser<E, T> parser) {
        Intrinsics.checkNotNullParameter(prefix, "<this>");
        Intrinsics.checkNotNullParameter(parser, "parser");
        final class KeepRightStep extends Lambda implements Function1 {
            public KeepRightStep() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                return parser;
            }
        }
        return prefix.flatMap(new KeepRightStep());
    }

    /**
     * Folds the list left to right with combineParsers and StringAppendFunction: p with [q, r]
     * gives combine(combine(p, q), r), and an empty list returns parser unchanged. parser must
     * yield a StringBuilder and each listed parser a Character.
     */
    public static final Parser appendChars(Parser parser, List list) {
        StringAppendFunction appendFunction = StringAppendFunction.INSTANCE;
        return !list.isEmpty() ? appendChars(combineParsers(parser, (Parser) CollectionsKt.first(list), appendFunction), CollectionsKt.drop((Iterable) list, 1)) : parser;
    }

    /**
     * Parses sparser, parser, sparser and keeps the middle value; for example, a quote, a word and
     * a closing quote give the word.
     */
    public static final <E, T, S> Parser<E, T> sepByRightParser(Parser<E, T> parser, Parser<E, S> sparser) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(sparser, "sparser");
        return flatMapParser(keepRightParser(sparser, parser), sparser);
    }

    /**
     * Runs lparser, then rparser, and applies transform to both values; PartialApply binds the
     * left value so that rparser's map needs only the right one.
     */
    public static final <E, L, R, T> Parser<E, T> combineParsers(Parser<E, L> lparser, Parser<E, R> rparser,
            Function2<? super L, ? super R, ? extends T> transform) {
        Intrinsics.checkNotNullParameter(lparser, "lparser");
        Intrinsics.checkNotNullParameter(rparser, "rparser");
        final class CombineStep extends Lambda implements Function1 {
            public CombineStep() {
                super(1);
            }

            @Override
            public final Object invoke(Object left) {
                PartialApply partialApply = new PartialApply((Function2) (Object) transform, left);
                return rparser.map(partialApply);
            }
        }
        return lparser.flatMap(new CombineStep());
    }

    /**
     * Two-way choice through oneOf, trying parser before rparser, with UnexpectedToken as the
     * starting error.
     */
    public static final <E, T> Parser<E, T> orParser(Parser<E, T> parser, Parser<E, T> rparser) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(rparser, "rparser");
        Parser[] parsers = {parser, rparser};
        return oneOf(UnexpectedToken.INSTANCE, Gc.o_2.w0(parsers));
    }

    /**
     * The condition grammar's name for flatMapParser: runs parser, then fparser, and keeps
     * parser's value.
     */
    public static final <E, T, F> Parser<E, T> keepLeft(Parser<E, T> parser, Parser<E, F> fparser) {
        return flatMapParser(parser, fparser);
    }

    /**
     * The condition grammar's name for keepRightParser: runs prefix, then parser, and keeps
     * parser's value.
     */
    public static final <E, P, T> Parser<E, T> keepRight(Parser<E, P> prefix, Parser<E, T> parser) {
        return keepRightParser(prefix, parser);
    }

    /**
     * The query grammar's name for keepRightParser: runs prefix, then parser, and keeps parser's
     * value.
     */
    public static final <E, P, T> Parser<E, T> consumeLeft(Parser<E, P> prefix, Parser<E, T> parser) {
        return keepRightParser(prefix, parser);
    }

    /**
     * The metadata query condition's name for flatMapParser: runs parser, then fparser, and keeps
     * parser's value.
     */
    public static final <E, T, F> Parser<E, T> followedBy(Parser<E, T> parser, Parser<E, F> fparser) {
        return flatMapParser(parser, fparser);
    }
}
