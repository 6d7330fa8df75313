/*
 * Returns a value chosen by the kind fixed at construction, built anew on each invoke. Kind 0
 * gives the value JsonDescriptorLambda wraps for its JsonLiteral element. The other kinds give, in
 * turn, a parser of '|'-separated filters, a value made from FilteringHandler.Mode's name and
 * entries, a default Identifier, a new factory, a Configuration looked up from core services, and
 * the highlight accent colour.
 */
package json;

import Tc.H_2;

import app.config.Configuration;
import app.core.CoreServices;
import app.di.Identifier;
import app.factory.Factories;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserThunk;
import app.parser.Parsers;
import app.json.QueryGrammar;
import app.util.DateParser;

import com.allevan.interfacekit.color.Colors;
import com.allevan.interfacekit.filtering.FilteringHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FilterProvider implements Function0 {
    public final int kind;

    public FilterProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds outside 0 to 5 fall to the default branch, so an unknown kind returns the
        // highlight colour instead of failing.
        switch (this.kind) {
            case 0:
                return Ee.u_2.b;
            case 1:
                Parser sep = ParserCombinatorsKt.sepByRightParser(Parsers.charLiteral('|'), Parsers.leadingWhitespace);
                Intrinsics.checkNotNullParameter(QueryGrammar.filterParser, "parser");
                // keepRight drops the separator's result, so only the filter that follows each '|'
                // is kept.
                Parser keepRight = ParserCombinatorsKt.keepRightParser(sep, QueryGrammar.filterParser);
                // The first filter is consed onto the rest, which ParserThunk wraps so that it is
                // built lazily.
                return ParserCombinatorsKt.consParser(QueryGrammar.filterParser, ParserCombinatorsKt.lazyParser(new ParserThunk(keepRight, 0)));
            case 2:
                return g3.a_2.j("com.allevan.interfacekit.filtering.FilteringHandler.Mode", FilteringHandler.Mode.values());
            case 3:
                return new Identifier("default");
            case 4:
                return Factories.create();
            case 5:
                return (Configuration) DateParser.parse(((ec.b_2) CoreServices.getLocaleSettings()).c(H_2.a.b(Configuration.class), Unit.INSTANCE, new gc.a_2(new Object[0])));
            default:
                Colors.Companion.getClass();
                return Colors.Holder.get().accents.highlight;
        }
    }
}
