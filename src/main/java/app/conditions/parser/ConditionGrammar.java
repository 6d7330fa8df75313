/*
 * Builds, once during static initialization, the combinator parsers for condition strings such as
 * "a AND (NOT b OR c)": identifiers become IdPredicate, NOT wraps the expression after it, AND/OR
 * chain expressions, and parentheses group a nested chain. ConditionProvider reads
 * expressionParser and operatorParser back from here, so both must be assigned before any parser
 * it builds is first run. topLevelParser is the entry point that ConditionParserImpl hands to
 * Parsers.parse.
 */
package app.conditions.parser;

import app.data.PredicateOr;
import app.parser.FixedValueFunction;
import app.parser.ItemAtIndexParser;
import app.parser.OptionalParser;
import app.parser.NegativeLookaheadParser;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.Parsers;
import app.parser.StringConcatFunction;
import kotlin.jvm.functions.Function2;

public final class ConditionGrammar {
    public static final Parser<Character, LogicOperator> operatorParser;
    public static final Parser<Character, Predicate> expressionParser;
    public static final Parser<Character, Predicate> topLevelParser;

    static {
        Parser<Character, String> andLiteral = Parsers.literal("AND");
        LogicOperator andOperator = LogicOperator.AND;
        Parser andParser = andLiteral.map(new FixedValueFunction(andOperator));
        Parser<Character, String> orLiteral = Parsers.literal("OR");
        LogicOperator orOperator = LogicOperator.OR;
        Parser operatorChoice = ParserCombinatorsKt.orParser(andParser, orLiteral.map(new FixedValueFunction(orOperator)));
        Parser whitespace = Parsers.trailingWhitespace;
        // Yields the LogicOperator itself and drops the whitespace parsed after the keyword.
        operatorParser = ParserCombinatorsKt.keepLeft(operatorChoice, whitespace);
        Parser firstChar = Parsers.satisfy(IsAlphaRef.INSTANCE);
        IsIdentifierRef isIdentifier = IsIdentifierRef.INSTANCE;
        IsNumericRef isNumeric = IsNumericRef.INSTANCE;
        // An identifier is one letter followed by any run of letters, digits, '_' or '-',
        // concatenated into one string; for example "net_2-on" is accepted while "2net" or "_a" is
        // not.
        Parser idParser = ParserCombinatorsKt.mapParser(ParserCombinatorsKt.combineParsers(firstChar, Parsers.many(Parsers.satisfy(new PredicateOr(isIdentifier, isNumeric))), StringConcatFunction.INSTANCE), IdRef.INSTANCE);
        Parser whitespaceAhead = new Parser<>((Function2) new OptionalParser(whitespace));
        Parser closingParen = Parsers.charLiteral(')');
        ItemAtIndexParser itemAtIndexParser;
        // a keyword only counts when followed by whitespace, ')' or the end of input
        Parser keywordEnd = ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(whitespaceAhead, new Parser<>((Function2) new OptionalParser(closingParen))), new Parser<>((Function2) (itemAtIndexParser = ItemAtIndexParser.INSTANCE)));
        Parser keyword = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(Parsers.literal("NOT"), Parsers.literal("AND")), Parsers.literal("OR")), keywordEnd);
        // identifiers that are not keywords
        Parser identifierParser = ParserCombinatorsKt.keepRight(new Parser<>((Function2) new NegativeLookaheadParser(keyword)), idParser);
        // ConditionProvider reads expressionParser and operatorParser, which are only assigned
        // further down, so these two parsers are built through lazyParser instead of being built
        // directly here.
        Parser negationParser = ParserCombinatorsKt.lazyParser(new ConditionProvider(1));
        Parser logicParser = ParserCombinatorsKt.lazyParser(new ConditionProvider(0));
        Parser openParen = Parsers.charLiteral('(');
        Parser optionalWhitespace = Parsers.leadingWhitespace;
        Parser openGroup = ParserCombinatorsKt.keepLeft(openParen, optionalWhitespace);
        Parser closeGroup = ParserCombinatorsKt.keepLeft(Parsers.charLiteral(')'), optionalWhitespace);
        Parser groupParser = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.keepRight(openGroup, ParserCombinatorsKt.keepLeft(logicParser, optionalWhitespace)), closeGroup);
        // Negation is tried first, then identifiers, then a parenthesised group; because
        // identifierParser rejects keywords, a word such as OR is never taken as an identifier.
        expressionParser = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.orParser(ParserCombinatorsKt.orParser(negationParser, identifierParser), groupParser), optionalWhitespace);
        // Leading whitespace is skipped, one AND/OR chain is parsed, and itemAtIndexParser must
        // then match, so leftover text such as the "b" in "a b" makes the whole parse fail.
        topLevelParser = ParserCombinatorsKt.keepLeft(ParserCombinatorsKt.keepRight(optionalWhitespace, logicParser), new Parser<>((Function2) itemAtIndexParser));
    }
}
