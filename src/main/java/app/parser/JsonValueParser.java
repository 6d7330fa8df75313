/*
 * Supplies jsonValue's parser on demand: a padded choice among the six element parsers, with
 * UnexpectedToken passed to oneOf. It reads JsonGrammar's static fields when invoked, so it can
 * only run once they are assigned.
 */
package app.parser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonValueParser extends Lambda implements Function0 {
    public static final JsonValueParser INSTANCE = new JsonValueParser(0);

    public JsonValueParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Parser[] arr = new Parser[] { JsonGrammar.stringElement, JsonGrammar.booleanElement, JsonGrammar.nullElement, JsonGrammar.numberElement, JsonGrammar.objectElement, JsonGrammar.arrayElement };
        return Parsers.padded(ParserCombinatorsKt.oneOf(UnexpectedToken.INSTANCE, Gc.o_2.w0(arr)));
    }
}
