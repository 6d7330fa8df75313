package com.allevan.interfacekit.filtering;

import app.parser.FixedValueFunction;
import app.parser.IsNotQuote;
import app.parser.ItemAtIndexParser;
import app.parser.NegativeLookaheadParser;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.parser.Parsers;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Character-level grammar of a filtering predicate's text, e.g. {@code music AND (jazz OR "stage 1")}.
 * An operand is a tag (a bare word, or any text in double quotes) or a parenthesised expression;
 * a term is AND or OR. An expression is operands joined by terms, folded from the left without
 * precedence: {@code a OR b AND c} is {@code (a OR b) AND c}.
 */
public final class FilteringParsers {
    public static final Parser<Character, FilteringPredicate.Operator> term;
    public static final Parser<Character, FilteringPredicate> operand;
    public static final Parser<Character, FilteringPredicate> expression;
    public static final Parser<Character, FilteringPredicate> topLevel;

    static {
        Parser optionalWhitespace = Parsers.leadingWhitespace;
        Parser keywordChoice = ParserCombinatorsKt.orParser(
                Parsers.literal("AND").map(new FixedValueFunction(FilteringPredicate.Operator.AND)),
                Parsers.literal("OR").map(new FixedValueFunction(FilteringPredicate.Operator.OR)));
        // a keyword only counts when whitespace follows it, so "ORCHESTRA" stays a tag
        term = ParserCombinatorsKt.keepLeft(keywordChoice, Parsers.trailingWhitespace);
        Parser wordChar = Parsers.satisfy(new WordChar());
        Parser keyword = ParserCombinatorsKt.keepLeft(keywordChoice, ParserCombinatorsKt.orParser(
                Parsers.trailingWhitespace, new Parser((Function2) ItemAtIndexParser.INSTANCE)));
        Parser bareTag = ParserCombinatorsKt.keepRight(new Parser((Function2) new NegativeLookaheadParser(keyword)), Parsers.oneOrMore(wordChar));
        Parser quote = Parsers.charLiteral('"');
        Parser quotedTag = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.keepRight(quote, Parsers.zeroOrMore(Parsers.satisfy(IsNotQuote.INSTANCE))), quote);
        Parser tag = ParserCombinatorsKt.orParser(quotedTag, bareTag).map(new ToTag());
        Parser group = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.keepRight(ParserCombinatorsKt.keepLeft(Parsers.charLiteral('('), optionalWhitespace),
                        ParserCombinatorsKt.lazyParser(new ExpressionRef())),
                Parsers.charLiteral(')'));
        operand = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.orParser(tag, group), optionalWhitespace);
        // the first operand is paired with AND, which the fold never reads
        Parser firstPair = ParserCombinatorsKt.pairParser(new Parser<>(FilteringPredicate.Operator.AND), operand);
        Parser nextPair = ParserCombinatorsKt.pairParser(term, operand);
        expression = ParserCombinatorsKt.consParser(firstPair, ParserCombinatorsKt.lazyParser(new ParserThunk(nextPair, 0))).map(new Fold());
        topLevel = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.keepRight(optionalWhitespace, expression), new Parser((Function2) ItemAtIndexParser.INSTANCE));
    }

    /** The predicate that [text] writes; throws ParseException when it is not one. */
    public static FilteringPredicate parse(String text) {
        return Parsers.parse(text, topLevel);
    }

    /** The text that parses back to [predicate]; null when it holds a filter reference. */
    public static String write(FilteringPredicate predicate) {
        if (predicate instanceof FilteringPredicate.Tag) {
            String tag = ((FilteringPredicate.Tag) predicate).getTag();
            boolean bare = !tag.isEmpty() && !tag.equals("AND") && !tag.equals("OR");
            for (int i = 0; bare && i < tag.length(); i++) {
                bare = new WordChar().invoke(tag.charAt(i));
            }
            return bare ? tag : "\"" + tag + "\"";
        }
        if (predicate instanceof FilteringPredicate.Logic) {
            FilteringPredicate.Logic logic = (FilteringPredicate.Logic) predicate;
            String left = write(logic.getLeft());
            String right = write(logic.getRight());
            if (left == null || right == null) {
                return null;
            }
            // the fold runs from the left, so only a compound right side needs parentheses
            if (logic.getRight() instanceof FilteringPredicate.Logic) {
                right = "(" + right + ")";
            }
            return left + " " + logic.getOperator().name() + " " + right;
        }
        return null;
    }

    /** Characters of a bare tag: anything but whitespace, parentheses and the double quote. */
    static final class WordChar implements Function1<Character, Boolean> {
        @Override
        public Boolean invoke(Character c) {
            return !Character.isWhitespace(c) && c != '(' && c != ')' && c != '"';
        }
    }

    static final class ToTag implements Function1<String, FilteringPredicate> {
        @Override
        public FilteringPredicate invoke(String tag) {
            return new FilteringPredicate.Tag(tag);
        }
    }

    static final class ExpressionRef implements Function0<Parser<Character, FilteringPredicate>> {
        @Override
        public Parser<Character, FilteringPredicate> invoke() {
            return expression;
        }
    }

    /** [(AND,a),(OR,b),(AND,c)] becomes Logic(Logic(a,OR,b),AND,c). */
    static final class Fold implements Function1<List<Pair<FilteringPredicate.Operator, FilteringPredicate>>, FilteringPredicate> {
        @Override
        public FilteringPredicate invoke(List<Pair<FilteringPredicate.Operator, FilteringPredicate>> pairs) {
            FilteringPredicate predicate = CollectionsKt.first(pairs).getSecond();
            for (Pair<FilteringPredicate.Operator, FilteringPredicate> pair : CollectionsKt.drop(pairs, 1)) {
                predicate = new FilteringPredicate.Logic(predicate, pair.getFirst(), pair.getSecond());
            }
            return predicate;
        }
    }
}
