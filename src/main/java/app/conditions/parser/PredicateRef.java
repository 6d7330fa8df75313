/*
 * Function reference to the NotPredicate constructor; ConditionProvider maps the expression parsed
 * after a NOT keyword through it, so "NOT a" becomes Not(predicate=Id(id=a)). A null operand is
 * rejected first.
 */
package app.conditions.parser;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class PredicateRef extends FunctionReferenceImpl implements Function1 {
    public static final PredicateRef INSTANCE = new PredicateRef(1, NotPredicate.class, "<init>",
            "<init>(Lcom/allevan/core/conditions/parser/Predicate;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        Predicate p0 = (Predicate) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new NotPredicate(p0);
    }

    public PredicateRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
