/*
 * Function1 wrapper around Parsers.isNumeric for one boxed Character. QueryGrammar uses it for the
 * digits of an index term such as -3.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.parser.Parsers;

public final class NumericCharCheck extends FunctionReferenceImpl implements Function1 {
    public static final NumericCharCheck INSTANCE = new NumericCharCheck(1, Parsers.class, "isNumeric", "isNumeric(C)Z", 1);

    public NumericCharCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the argument, tests it and boxes the answer as a Boolean.
        return Boolean.valueOf(Parsers.isNumeric(((Character) obj).charValue()));
    }
}
