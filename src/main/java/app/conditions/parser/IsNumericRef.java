/*
 * Character test delegating to Parsers.isNumeric; combined with IsIdentifierRef, it lets digits
 * appear in an identifier after the first letter, as in "step2", but never first.
 */
package app.conditions.parser;

import app.parser.Parsers;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class IsNumericRef extends FunctionReferenceImpl implements Function1 {
    public static final IsNumericRef INSTANCE = new IsNumericRef(1, Parsers.class, "isNumeric", "isNumeric(C)Z", 1);

    @Override
    public final Object invoke(Object obj) {
        return Parsers.isNumeric((Character) obj);
    }

    public IsNumericRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
