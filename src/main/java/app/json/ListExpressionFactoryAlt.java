/*
 * Kotlin function-reference object for the JsonQuery.ListQuery constructor. QueryGrammar uses
 * INSTANCE to turn the terms of one expression, the first term followed by the rest, into a
 * ListQuery.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListExpressionFactoryAlt extends FunctionReferenceImpl implements Function1 {
    public static final ListExpressionFactoryAlt INSTANCE = new ListExpressionFactoryAlt(1, JsonQuery.ListQuery.class, "<init>", "<init>(Ljava/util/List;)V", 0);

    public ListExpressionFactoryAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The List cast is unchecked, so element types are not verified here.
        List list2 = (List) obj;
        Intrinsics.checkNotNullParameter(list2, "p0");
        return new JsonQuery.ListQuery(list2);
    }
}
