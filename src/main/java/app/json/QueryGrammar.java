/*
 * Parser-combinator grammar for a compact JSON query language, built once in the static block and
 * held in four static parsers. A value is one or more filters separated by '|'. A filter is a
 * sequence of operands joined by comparison or logic operators. An operand is either '!' before
 * another operand or an expression, which is a run of whitespace-separated terms such as indexes,
 * keys, JSON literals, one-character operators, '.' and parenthesised or bracketed groups. Cycles
 * between these rules are closed through lazy parsers, because the fields they refer to are
 * assigned later in the block.
 */
package app.json;

import shared.FilterMapper;

import app.data.PredicateOr;

import app.parser.FixedValueFunction;
import app.parser.JsonGrammar;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.parser.Parsers;
import app.parser.StringConcatFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QueryGrammar {
    public static final Parser<Character, JsonQuery> expressionParser;
    public static final Parser<Character, JsonQuery> filterParser;
    public static final Parser<Character, JsonQuery> negationParser;
    public static final Parser<Character, JsonQuery> valueParser;

    static {
        // A bare key: characters accepted by KeyAlphaCharCheck, then characters that are numeric
        // or key characters, joined into one string, so item2 reads as a single key.
        Parser combineParsers = ParserCombinatorsKt.combineParsers(Parsers.oneOrMore(Parsers.charWhere(KeyAlphaCharCheck.INSTANCE)), Parsers.zeroOrMore(Parsers.charWhere(new PredicateOr(NumericCharCheckRef.INSTANCE, KeyAlphaCharCheckRef.INSTANCE))), StringConcatFunction.INSTANCE);
        // A key is either a JSON string from JsonGrammar or a bare key, and both become a
        // StringLiteral.
        Parser mapParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.orParser(JsonGrammar.stringValue, combineParsers), StringLiteralFactory.INSTANCE);
        Parser combineParsers2 = ParserCombinatorsKt.combineParsers(Parsers.optional(Parsers.charLiteral('-')), Parsers.oneOrMore(Parsers.charWhere(NumericCharCheck.INSTANCE)), StringConcatFunction.INSTANCE);
        // An optional '-' followed by a run of digits, converted to an int by QueryTransform kind
        // 0, so "-3" gives Index(-3).
        Parser parser = combineParsers2.map(new QueryTransform(0));
        Parser map = Parsers.charLiteral('#').map(new FixedValueFunction(JsonQuery.Count.INSTANCE));
        Parser map2 = Parsers.charLiteral('^').map(new FixedValueFunction(JsonQuery.First.INSTANCE));
        Parser map3 = Parsers.charLiteral('~').map(new FixedValueFunction(JsonQuery.Keys.INSTANCE));
        Parser map4 = Parsers.charLiteral('$').map(new FixedValueFunction(JsonQuery.Root.INSTANCE));
        Parser orParser = ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(map, map2), map3), map4);
        // Longer operators come before the shorter ones they begin with, such as "!=@" before
        // "!=", ">=" before ">" and "<=" before "<", so an alternation tried left to right takes
        // the longer form first.
        Parser orParser2 = ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(Parsers.literal("!=@").map(new FixedValueFunction(JsonQuery.Comparison.NOTYPEQ)), Parsers.literal("=@").map(new FixedValueFunction(JsonQuery.Comparison.TYPEQ))), Parsers.literal("==").map(new FixedValueFunction(JsonQuery.Comparison.EQ))), Parsers.literal("!=").map(new FixedValueFunction(JsonQuery.Comparison.NE))), Parsers.literal(">=").map(new FixedValueFunction(JsonQuery.Comparison.GTE))), Parsers.literal("<=").map(new FixedValueFunction(JsonQuery.Comparison.LTE))), Parsers.literal(">").map(new FixedValueFunction(JsonQuery.Comparison.GT))), Parsers.literal("<").map(new FixedValueFunction(JsonQuery.Comparison.LT))), Parsers.literal("@").map(new FixedValueFunction(JsonQuery.Comparison.MAP))), Parsers.literal("&&").map(new FixedValueFunction(JsonQuery.Comparison.AND))), Parsers.literal("||").map(new FixedValueFunction(JsonQuery.Comparison.OR)));
        // filterParser is assigned only at the end of this block and is still null here, so it is
        // reached through a provider instead of being read directly.
        Parser lazyParser = ParserCombinatorsKt.lazyParser(new FiltersParserProvider());
        valueParser = ParserCombinatorsKt.mapParser(lazyParser, ListExpressionFactory.INSTANCE);
        Parser span = Parsers.leadingWhitespace;
        Parser sepByRightParser = ParserCombinatorsKt.sepByRightParser(valueParser, span);
        Parser flatMapParser = ParserCombinatorsKt.flatMapParser(ParserCombinatorsKt.consumeLeft(Parsers.charLiteral('('), sepByRightParser), Parsers.charLiteral(')'));
        Parser map5 = Parsers.charLiteral('.').map(new FixedValueFunction(JsonQuery.Member.INSTANCE));
        // Any JSON value, such as 42 or {"a":1}, becomes a Literal.
        Parser mapParser2 = ParserCombinatorsKt.mapParser(JsonGrammar.jsonValue, ElementQueryFactory.INSTANCE);
        Parser sepByRightParser2 = ParserCombinatorsKt.sepByRightParser(valueParser, span);
        Parser bracketed = ParserCombinatorsKt.consumeLeft(Parsers.charLiteral('['), sepByRightParser2);
        Parser charLiteral = Parsers.charLiteral(']');
        Parser mapParser3 = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.flatMapParser(bracketed, charLiteral), ArrayQueryFactory.INSTANCE);
        Parser orParser3 = ParserCombinatorsKt.orParser(parser, mapParser);
        Parser orParser4 = ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(orParser, flatMapParser), map5);
        // The first term is a JSON literal, an operator, a group or '.'; the later terms below
        // accept indexes, keys and bracketed groups in place of literals.
        Parser orParser5 = ParserCombinatorsKt.orParser(mapParser2, orParser4);
        // The operand rule for '!' and for filters; it is deferred because negationParser and
        // expressionParser are assigned after this line.
        Parser negationParser2 = ParserCombinatorsKt.lazyParser(new OperandParserProvider());
        // The first term and the whitespace after it, then further terms separated by whitespace,
        // are collected into one list and wrapped as a ListQuery.
        expressionParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.consParser(ParserCombinatorsKt.flatMapParser(orParser5, span), ParserCombinatorsKt.sepByParser(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(orParser3, mapParser3), orParser4), span)), ListExpressionFactoryAlt.INSTANCE);
        negationParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.consumeLeft(Parsers.charLiteral('!'), negationParser2), JsonQueryFactory.INSTANCE);
        // The first operand is paired with AND from a Parser built on Comparison.AND, and each
        // later operand is paired with the operator before it, read with surrounding whitespace;
        // FilterMapper(1) receives the resulting list of pairs.
        filterParser = ParserCombinatorsKt.consParser(ParserCombinatorsKt.pairParser(new Parser<>(JsonQuery.Comparison.AND), negationParser2), ParserCombinatorsKt.lazyParser(new ParserThunk(ParserCombinatorsKt.pairParser(Parsers.withWhitespace(orParser2), negationParser2), 0))).map(new FilterMapper(1));
    }

    /**
     * The filters of a value, separated by '|'; built on each use, as it refers back to this
     * grammar.
     */
    public static final class FiltersParserProvider implements Function0 {
        @Override
        public final Object invoke() {
            // '|' with optional whitespace serves as the separator between filters.
            Parser sep = ParserCombinatorsKt.sepByRightParser(Parsers.charLiteral('|'), Parsers.leadingWhitespace);
            Intrinsics.checkNotNullParameter(QueryGrammar.filterParser, "parser");
            Parser keepRight = ParserCombinatorsKt.keepRightParser(sep, QueryGrammar.filterParser);
            // At least one filter, then further filters each preceded by the separator, whose own
            // value keepRightParser drops.
            return ParserCombinatorsKt.consParser(QueryGrammar.filterParser, ParserCombinatorsKt.lazyParser(new ParserThunk(keepRight, 0)));
        }
    }

    /**
     * An operand of a filter: a negation or an expression; built on each use, as it refers back
     * to this grammar.
     */
    public static final class OperandParserProvider implements Function0 {
        @Override
        public final Object invoke() {
            return ParserCombinatorsKt.orParser(QueryGrammar.negationParser, QueryGrammar.expressionParser);
        }
    }
}
