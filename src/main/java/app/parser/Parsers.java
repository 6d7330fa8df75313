/*
 * Builds character parsers and common combinations on top of Parser and ParserCombinatorsKt, and
 * runs a parser over a whole String. Single-character parsers come from satisfy, which tests one
 * character and yields it as a one-character String; repetition, options, literals and whitespace
 * padding are built from those. parse turns the String into a character list, starts at index 0
 * and either returns the output or throws ParseException. padded relies on leadingWhitespace,
 * which the static initializer sets.
 */
package app.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Parsers {
    public static final Parser<Character, String> leadingWhitespace;
    public static final Parser<Character, String> trailingWhitespace;

    static {
        Parser<Character, String> parserSatisfy = satisfy(IsWhitespace.INSTANCE);
        // leadingWhitespace takes zero or more whitespace characters, so it also succeeds on none;
        // trailingWhitespace needs at least one.
        leadingWhitespace = zeroOrMore(parserSatisfy);
        trailingWhitespace = oneOrMore(parserSatisfy);
    }

    public static final Parser<Character, String> charLiteral(final char c) {
        final class CharPredicate extends Lambda implements Function1 {
            public CharPredicate() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // True only for the exact character c captured by charLiteral, compared by char
                // value.
                return ((Character) obj).charValue() == c;
            }
        }

        return satisfy(new CharPredicate());
    }

    public static final Parser<Character, String> satisfy(Function1<? super Character, Boolean> function1) {
        // SatisfyParser yields the matched Character, and mapping through CharToString makes it a
        // String, so 'a' becomes "a".
        return new Parser((Function2) new SatisfyParser((Function1) function1)).map(CharToString.INSTANCE);
    }

    /**
     * The query grammar's name for satisfy: one character that the test accepts.
     */
    public static final Parser<Character, String> charWhere(Function1<? super Character, Boolean> function1) {
        return satisfy(function1);
    }

    public static final boolean isAlpha(char c) {
        // '{' is the character right after 'z' and '[' right after 'Z', so exactly the ASCII
        // letters a-z and A-Z pass; accented letters do not.
        return ('a' <= c && c < '{') || ('A' <= c && c < '[');
    }

    public static final boolean isNumeric(char c) {
        // ':' follows '9', so only the ASCII digits 0-9 pass.
        return '0' <= c && c < ':';
    }

    public static final <E> Parser<E, String> oneOrMore(Parser<E, String> parser) {
        // One match of parser is required before the repeated part, which ParserThunk supplies
        // through lazyParser; the collected pieces are then joined by JoinList.
        Parser parserConsParser = ParserCombinatorsKt.consParser(parser, ParserCombinatorsKt.lazyParser(new ParserThunk(parser, 0)));
        return parserConsParser.map(JoinList.INSTANCE);
    }

    public static final <E> Parser<E, String> zeroOrMore(Parser<E, String> parser) {
        // Unlike oneOrMore there is no required first match, so this can succeed on zero matches.
        return ParserCombinatorsKt.lazyParser(new ParserThunk(parser, 0)).map(JoinChars.INSTANCE);
    }

    public static final <E> Parser<E, String> optional(Parser<E, String> parser) {
        // When parser fails, the fallback Parser("") succeeds with "" at the same index, consuming
        // nothing: an optional sign on "5" yields "" and stays at 0.
        return ParserCombinatorsKt.orParser(parser, new Parser<E, String>(""));
    }

    public static final Parser<Character, String> anyOf(final String str) {
        List lE0 = le.u_2.E0(str);
        // Each character of str becomes a SatisfyParser testing equality with it; these yield a
        // Character, which ToStringChar turns into a String, so anyOf("+-") on "-3" yields "-".
        Character[] chArr = (Character[]) ((Collection) lE0).toArray(new Character[0]);
        Character[] chArr2 = (Character[]) Arrays.copyOf(chArr, chArr.length);
        Intrinsics.checkNotNullParameter(chArr2, "models");
        ArrayList arrayList = new ArrayList(chArr2.length);
        int length = chArr2.length;
        for (int i = 0; i < length; i++) {
            Character ch = chArr2[i];
            EqualityFunction predicate = new EqualityFunction(ch);
            arrayList.add(new Parser((Function2) new SatisfyParser(predicate)));
        }
        Parser[] parserArr = (Parser[]) arrayList.toArray(new Parser[0]);
        Parser[] parserArr2 = (Parser[]) Arrays.copyOf(parserArr, parserArr.length);
        Intrinsics.checkNotNullParameter(parserArr2, "parsers");
        return ParserCombinatorsKt.oneOf(UnexpectedToken.INSTANCE, Gc.o_2.w0(parserArr2)).map(ToStringChar.INSTANCE);
    }

    public static Parser padded(Parser parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        // Combines parser with leadingWhitespace, which may match nothing, so surrounding
        // whitespace is allowed but not required.
        return ParserCombinatorsKt.sepByRightParser(parser, leadingWhitespace);
    }

    /**
     * The query grammar's name for padded: parser with optional whitespace around it.
     */
    public static <E, T> Parser<E, T> withWhitespace(Parser<E, T> parser) {
        return padded(parser);
    }

    /**
     * The metadata query condition's name for padded: parser with optional whitespace around it.
     */
    public static <E, T> Parser<E, T> token(Parser<E, T> parser) {
        return padded(parser);
    }

    /**
     * The local storage query condition's name for padded: parser with optional whitespace around
     * it.
     */
    public static <E, T> Parser<E, T> wrapped(Parser<E, T> parser) {
        return padded(parser);
    }

    public static final <T> T parse(String str, Parser<Character, T> parser) {
        try {
            Intrinsics.checkNotNullParameter(str, "string");
            Intrinsics.checkNotNullParameter(parser, "parser");
            List lE0 = le.u_2.E0(str);
            // Parsing always starts at index 0, and a success's index is not compared with the
            // input length, so text after the parsed prefix is not reported here.
            Result result = (Result) ((Function2) parser.function).invoke(lE0, 0);
            Object obj;
            if (result instanceof ParseSuccess) {
                obj = ((ParseSuccess) result).output;
            } else {
                if (!(result instanceof Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                // ParseException is checked and parse declares no throws clause, so it, like any
                // other throwable caught here including null-check failures, leaves through
                // sneakyThrow unchanged.
                throw new ParseException(((Failure) result).error, ((Failure) result).index);
            }
            return (T) obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Parser<Character, String> literal(final String str) {
        Intrinsics.checkNotNullParameter(str, "model");
        final class LiteralBuilder extends Lambda implements Function0 {
            public LiteralBuilder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Each run of this builder starts from a constant parser holding a new
                // StringBuilder and adds one equality SatisfyParser per character of str;
                // appendChars combines them.
                Parser parserA = new Parser<Character, StringBuilder>(new StringBuilder());
                List<Character> lE0 = le.u_2.E0(str);
                ArrayList arrayList = new ArrayList(Gc.s_2.B(lE0, 10));
                for (final Character ch : lE0) {
                    EqualityFunction predicate = new EqualityFunction(ch);
                    arrayList.add(new Parser((Function2) new SatisfyParser(predicate)));
                }
                return ParserCombinatorsKt.appendChars(parserA, arrayList);
            }
        }

        // The builder runs inside lazyParser, and BuilderToString converts the StringBuilder
        // result, so literal("null") yields the text "null".
        return ParserCombinatorsKt.lazyParser(new LiteralBuilder()).map(BuilderToString.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the
        // undeclared throw, and the erased cast lets the original throwable pass at run time; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * The condition and placeholder grammars' name for zeroOrMore: any number of matches, joined
     * into one String.
     */
    public static final <E> Parser<E, String> many(Parser<E, String> parser) {
        return zeroOrMore(parser);
    }
}
