/*
 * Kotlin function-reference object for the JsonQuery.ListQuery constructor. QueryGrammar uses
 * INSTANCE to turn the list of filters read for one value into a ListQuery.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListExpressionFactory extends FunctionReferenceImpl implements Function1 {
    public static final ListExpressionFactory INSTANCE = new ListExpressionFactory(1, JsonQuery.ListQuery.class, "<init>", "<init>(Ljava/util/List;)V", 0);

    public ListExpressionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast checks only that the argument is a List; the types of its elements are not
        // checked here.
        List list2 = (List) obj;
        Intrinsics.checkNotNullParameter(list2, "p0");
        return new JsonQuery.ListQuery(list2);
    }
}
