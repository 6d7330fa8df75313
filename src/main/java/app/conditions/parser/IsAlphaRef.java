/*
 * Character test delegating to Parsers.isAlpha; ConditionGrammar uses it only for the first
 * character of an identifier, so identifiers cannot begin with a digit, '_' or '-'.
 */
package app.conditions.parser;

import app.parser.Parsers;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class IsAlphaRef extends FunctionReferenceImpl implements Function1 {
    public static final IsAlphaRef INSTANCE = new IsAlphaRef(1, Parsers.class, "isAlpha", "isAlpha(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        return Parsers.isAlpha((Character) obj);
    }

    public IsAlphaRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
