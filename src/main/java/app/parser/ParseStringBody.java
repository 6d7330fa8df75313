/*
 * Parses a JSON string body with quotedString from index i and passes the matched text through
 * Unescaper.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParseStringBody extends Lambda implements Function2 {
    public static final ParseStringBody INSTANCE = new ParseStringBody(2);

    public ParseStringBody(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        int i = ((Number) obj2).intValue();
        Result map;
        Intrinsics.checkNotNullParameter(list, "list");
        try {
            Result result = (Result) ((Function2) JsonGrammar.quotedString.function).invoke(list, Integer.valueOf(i));
            map = result.map(Unescaper.INSTANCE);
        } catch (StringIndexOutOfBoundsException error) {
            map = new Failure(new ParseResult.Error(error), i);
        } catch (NumberFormatException error2) {
            map = new Failure(new ParseResult.Error(error2), i);
        }
        return map;
    }
}
