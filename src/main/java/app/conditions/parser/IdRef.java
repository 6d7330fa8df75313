/*
 * Function reference to the IdPredicate constructor; ConditionGrammar maps the concatenated
 * identifier text through it to get an IdPredicate, and a null string is rejected before
 * construction.
 */
package app.conditions.parser;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class IdRef extends FunctionReferenceImpl implements Function1 {
    public static final IdRef INSTANCE = new IdRef(1, IdPredicate.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        String p0 = (String) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new IdPredicate(p0);
    }

    public IdRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
