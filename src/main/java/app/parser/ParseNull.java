/*
 * Maps the matched "null" text to JsonNull.INSTANCE; the text is only null-checked, so any string
 * gives the same result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonNull;

public final class ParseNull extends Lambda implements Function1 {
    public static final ParseNull INSTANCE = new ParseNull(1);

    public ParseNull(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return JsonNull.INSTANCE;
    }
}
