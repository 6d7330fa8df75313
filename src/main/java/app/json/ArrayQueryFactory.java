/*
 * Kotlin function-reference object for the JsonQuery.ArrayQuery constructor. QueryGrammar passes
 * the shared INSTANCE as a mapping function, and invoke wraps the JsonQuery it receives in an
 * ArrayQuery.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ArrayQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ArrayQueryFactory INSTANCE = new ArrayQueryFactory(1, JsonQuery.ArrayQuery.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);

    public ArrayQueryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonQuery jsonQuery2 = (JsonQuery) obj;
        Intrinsics.checkNotNullParameter(jsonQuery2, "p0");
        // Each call builds a new ArrayQuery; nothing is cached or shared between calls.
        return new JsonQuery.ArrayQuery(jsonQuery2);
    }
}
