/*
 * Maps matched text to a JSON boolean by passing whether it equals "true" to Ee.h_2.a; "false" and
 * any other text give the false argument.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParseBoolean extends Lambda implements Function1 {
    public static final ParseBoolean INSTANCE = new ParseBoolean(1);

    public ParseBoolean(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return Ee.h_2.a(str.equals("true"));
    }
}
