/*
 * Function1 wrapper around Parsers.isNumeric. QueryGrammar joins it by PredicateOr with
 * KeyAlphaCharCheckRef so that digits are accepted after the first character of a bare key, as in
 * item2.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.parser.Parsers;

public final class NumericCharCheckRef extends FunctionReferenceImpl implements Function1 {
    public static final NumericCharCheckRef INSTANCE = new NumericCharCheckRef(1, Parsers.class, "isNumeric", "isNumeric(C)Z", 1);

    public NumericCharCheckRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(Parsers.isNumeric(((Character) obj).charValue()));
    }
}
