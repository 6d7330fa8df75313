/*
 * Kotlin function reference named JsonPrimitive(String), used by stringElement to wrap unescaped
 * string text; the constructor arguments are reflection metadata, and invoke hands the string
 * straight to Ee.h_2.c.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ParsePrimitive extends FunctionReferenceImpl implements Function1 {
    public static final ParsePrimitive INSTANCE = new ParsePrimitive(1, Ee.h_2.class, "JsonPrimitive", "JsonPrimitive(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public ParsePrimitive(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return Ee.h_2.c((String) obj);
    }
}
