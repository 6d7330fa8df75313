package app.conditions.parser;

import app.banner.BannerFunction;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.parser.Parsers;
import com.allevan.interfacekit.color.ColorProvider;
import kotlin.jvm.functions.Function0;

/**
 * Factory chosen by kind: kind 0 builds the AND/OR chain parser, kind 1 the NOT parser, and any
 * other kind returns the palette colors.
 */
public final class ConditionProvider implements Function0 {
    public final int kind;

    public ConditionProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // This runs at parse time, not during ConditionGrammar's static init, when
        // expressionParser is still null. That is why ConditionGrammar wraps this factory in
        // lazyParser.
        switch (this.kind) {
            case 0:
                {
                    // the first operand is paired with AND, every following one with its own operator
                    Parser andParser = new Parser<>(LogicOperator.AND);
                    Parser expressionParser = ConditionGrammar.expressionParser;
                    Parser firstPair = ParserCombinatorsKt.pairParser(andParser, expressionParser);
                    Parser nextPair = ParserCombinatorsKt.pairParser(ConditionGrammar.operatorParser, expressionParser);
                    // The first pair and the lazily parsed following pairs are joined into one
                    // sequence and mapped by BannerFunction(1).
                    return ParserCombinatorsKt.consParser(firstPair, ParserCombinatorsKt.lazyParser(new ParserThunk(nextPair, 0))).map(new BannerFunction(1));
                }
            case 1:
                {
                    // NOT and the whitespace after it are dropped, and the expression that follows
                    // is wrapped in a NotPredicate.
                    Parser notKeyword = ParserCombinatorsKt.keepLeft(Parsers.literal("NOT"), Parsers.trailingWhitespace);
                    return ParserCombinatorsKt.keepRight(notKeyword, ConditionGrammar.expressionParser).map(PredicateRef.INSTANCE);
                }
            default:
                {
                    ColorProvider.Companion.getClass();
                    return ColorProvider.Holder.get().palette.colors;
                }
        }
    }
}
