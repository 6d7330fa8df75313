/*
 * Builds, once when the class loads, a parser that turns a character sequence into a list of
 * TemplatePart. The input is read as a series of elements. Each element is either a brace
 * placeholder or, where no placeholder can be read, one character of plain text that yields an
 * empty list. A placeholder holds a key path that becomes a KeyToken, an optional quoted subscript
 * in brackets that becomes a SubscriptToken, an optional "?" that becomes a WildcardToken, and
 * optional trailing whitespace with '=' or '/'. The token lists pass through ParserFunction,
 * ElementMapper and QueryTransform before the result.
 */
package app.common;

import app.data.PredicateOr;
import app.json.ElementMapper;
import app.json.QueryTransform;
import app.lambda.ParserFunction;
import app.parser.FixedValueFunction;
import app.parser.ListConcat;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.parser.Parsers;
import app.parser.StringConcatFunction;
import app.parser.ToListElement;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderParser {
    /**
     * Shared by all callers; it is assigned only in the static block below.
     */
    public static final Parser<Character, List<TemplatePart>> parser;

    public abstract static class Token {
        public static final class KeyToken extends Token {
            public final StorageKey key;

            public KeyToken(String key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // The key text is wrapped in a StorageKey.
                this.key = new StorageKey(key);
            }
        }

        public static final class SubscriptToken extends Token {
            public final String subscript;

            public SubscriptToken(String subscript) {
                Intrinsics.checkNotNullParameter(subscript, "subscript");
                this.subscript = subscript;
            }
        }

        public static final class WildcardToken extends Token {
            public final boolean all;

            /**
             * The int is ignored; every instance has all set to true.
             */
            public WildcardToken(int ignored) {
                all = true;
            }

            public WildcardToken() {
                this(0);
            }
        }

        public static final class RangeToken extends Token {
            public final kotlin.ranges.IntRange range;

            public RangeToken(kotlin.ranges.IntRange range) {
                Intrinsics.checkNotNullParameter(range, "range");
                this.range = range;
            }
        }
    }

    public static final class TemplatePart {
        public final StorageKey key;
        public final boolean optional;
        public final kotlin.ranges.IntRange range;
        public final String text;
        public static final TemplatePartCompanion Companion = new TemplatePartCompanion();

        public TemplatePart(StorageKey key, String text, boolean optional, kotlin.ranges.IntRange range) {
            this.key = key;
            this.text = text;
            this.optional = optional;
            this.range = range;
        }

        public static final class TemplatePartCompanion {
        }
    }

    // Parses "{...}" placeholders: a key path, an optional quoted subscript in brackets and an optional "?" marker.
    static {
        IdentifierPredicate identifierPredicate = IdentifierPredicate.INSTANCE;
        NumericPredicate numericPredicate = NumericPredicate.INSTANCE;

        // One or more characters that are letters, '_', '-' or digits, for example "user_1" or
        // "page-2".
        Parser plainKey = Parsers.oneOrMore(Parsers.satisfy(new PredicateOr(identifierPredicate, numericPredicate)));
        // The first segment is either such a plain key or exactly one of "%", "@" or "~", tried in
        // that order, so "@/name" has "@" as its first segment.
        Parser prefixedKeyParser = ParserCombinatorsKt.orParser(
                ParserCombinatorsKt.orParser(
                    ParserCombinatorsKt.orParser(plainKey, Parsers.literal("%")),
                        Parsers.literal("@")),
                    Parsers.literal("~")
        );

        // Zero or more further segments, each a '/' followed by a plain key, so "a/b/c" reads "a"
        // and then "/b" and "/c".
        Parser chainedKeyParser = Parsers.many(ParserCombinatorsKt.combineParsers(Parsers.literal("/"), plainKey, StringConcatFunction.INSTANCE));
        Parser keyTokenParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.combineParsers(prefixedKeyParser, chainedKeyParser, StringConcatFunction.INSTANCE), KeyTokenFactory.INSTANCE);


        // Each quote style has its own character test: NotSingleQuoteFunction here, and for double
        // quotes StringPartFunction(1), which accepts every character but '"'.
        Parser singleQuotedValueParser = ParserCombinatorsKt.sepByRightParser(Parsers.many(Parsers.satisfy(new NotSingleQuoteFunction())), Parsers.charLiteral('\''));
        Parser doubleQuotedValueParser = ParserCombinatorsKt.sepByRightParser(Parsers.many(Parsers.satisfy(new StringPartFunction(1))), Parsers.charLiteral('\"'));
        Parser quotedValueParser = ParserCombinatorsKt.orParser(singleQuotedValueParser, doubleQuotedValueParser);

        // '[' and ']' are dropped and only the quoted value is kept, so ["name"] becomes a
        // SubscriptToken holding name.
        Parser bracketSubscriptParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.flatMapParser(ParserCombinatorsKt.keepRightParser(Parsers.charLiteral('['), quotedValueParser), Parsers.charLiteral(']')), SubscriptTokenFactory.INSTANCE);

        // The same WildcardToken instance is produced for every "?".
        Parser wildcardParser = Parsers.literal("?").map(new FixedValueFunction(new Token.WildcardToken(0)));

        // Consumes one character and yields an empty list.
        Parser textOutsideBraceParser = Parsers.satisfy(new AnyCharPredicate()).map(new FixedValueFunction(EmptyList.INSTANCE));

        // The order inside the braces is fixed: key first, then subscript, then "?". So
        // "{a?['b']}" does not match as a placeholder. An absent subscript or "?" falls back to
        // the parser built from EmptyList.INSTANCE.
        Parser listOfTokens = ParserCombinatorsKt.combineParsers(
                ParserCombinatorsKt.combineParsers(
                        keyTokenParser.map(ToListElement.INSTANCE),
                        ParserCombinatorsKt.orParser(bracketSubscriptParser.map(ToListElement.INSTANCE), new Parser(EmptyList.INSTANCE)),
                        ListConcat.INSTANCE
                ),
                ParserCombinatorsKt.orParser(wildcardParser.map(ToListElement.INSTANCE), new Parser(EmptyList.INSTANCE)),
                ListConcat.INSTANCE
        );

        // Trailing whitespace followed by one '=' or '/' is accepted and discarded, so "{title =}"
        // gives the same tokens as "{title}".
        Parser listOfTokens2 = ParserCombinatorsKt.flatMapParser(listOfTokens, Parsers.optional(ParserCombinatorsKt.keepRightParser(Parsers.leadingWhitespace, Parsers.anyOf("=/"))));
        // The braces are consumed and only the tokens between them are kept.
        Parser listOfTokens3 = ParserCombinatorsKt.flatMapParser(ParserCombinatorsKt.keepRightParser(Parsers.charLiteral('{'), listOfTokens2), Parsers.charLiteral('}'));
        Parser element = new Parser<>((Function2) new ParserFunction(listOfTokens3, 1));

        // The placeholder is tried first. Only where it fails is a single character, '{' included,
        // taken as text, so a broken placeholder is read one character at a time.
        Parser elementOrLastTextElement = ParserCombinatorsKt.orParser(
                element.map(new ElementMapper(1)),
                textOutsideBraceParser
        );

        // The first element is parsed directly and the rest through a lazy parser built by
        // ParserThunk around the same element rule; QueryTransform(2) maps the final result.
        parser = ParserCombinatorsKt.consParser(elementOrLastTextElement, ParserCombinatorsKt.lazyParser(new ParserThunk(elementOrLastTextElement, 0))).map(new QueryTransform(2));
    }

    public static final class KeyTokenFactory extends FunctionReferenceImpl implements Function1 {
        /**
         * The reflective metadata points at the KeyToken constructor, but invoke calls it
         * directly.
         */
        public static final KeyTokenFactory INSTANCE = new KeyTokenFactory(1, Token.KeyToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

        public KeyTokenFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object o) {
            String s = (String) o;
            Intrinsics.checkNotNullParameter(s, "p0");
            return new Token.KeyToken(s);
        }
    }

    public static final class IdentifierPredicate extends FunctionReferenceImpl implements Function1 {
        public static final IdentifierPredicate INSTANCE = new IdentifierPredicate(1, IdentifierChars.class, "isIdentifier", "isIdentifier(C)Z", 1);

        public IdentifierPredicate(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object o) {
            char charValue = (Character) o;
            // Letters as Parsers.isAlpha defines them, plus '_' and '-'; digits come in through
            // NumericPredicate in the PredicateOr above.
            return Parsers.isAlpha(charValue) || charValue == '_' || charValue == '-';
        }
    }

    public static final class NumericPredicate extends FunctionReferenceImpl implements Function1 {
        public static final NumericPredicate INSTANCE = new NumericPredicate(1, Parsers.class, "isNumeric", "isNumeric(C)Z", 1);

        public NumericPredicate(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object o) {
            return Parsers.isNumeric((Character) o);
        }
    }

    public static final class SubscriptTokenFactory extends FunctionReferenceImpl implements Function1 {
        public static final SubscriptTokenFactory INSTANCE = new SubscriptTokenFactory(1, Token.SubscriptToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

        public SubscriptTokenFactory(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }

        @Override
        public final Object invoke(Object o) {
            String s = (String) o;
            Intrinsics.checkNotNullParameter(s, "p0");
            return new Token.SubscriptToken(s);
        }
    }

    /**
     * Plain text between placeholders: any one character where no placeholder can be read.
     */
    public static final class AnyCharPredicate implements Function1 {
        @Override
        public final Object invoke(Object o) {
            // Accepts every character; only the order in elementOrLastTextElement keeps
            // placeholders from being read as text.
            return Boolean.TRUE;
        }
    }
}
