/*
 * Kotlin function-reference object for the JsonQuery.Negation constructor. QueryGrammar maps the
 * operand that follows a '!' through INSTANCE, so !x yields a Negation wrapping the query parsed
 * for x.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class JsonQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonQueryFactory INSTANCE = new JsonQueryFactory(1, JsonQuery.Negation.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);

    public JsonQueryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonQuery jsonQuery2 = (JsonQuery) obj;
        Intrinsics.checkNotNullParameter(jsonQuery2, "p0");
        return new JsonQuery.Negation(jsonQuery2);
    }
}
