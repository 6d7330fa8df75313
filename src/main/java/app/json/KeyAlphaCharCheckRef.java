/*
 * Character predicate in Function1 form that QueryGrammar joins with NumericCharCheckRef for the
 * characters after the first in a bare key. invoke accepts a char when Parsers.isAlpha does or
 * when it is '_' or '-'.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.common.IdentifierChars;
import app.parser.Parsers;

public final class KeyAlphaCharCheckRef extends FunctionReferenceImpl implements Function1 {
    public static final KeyAlphaCharCheckRef INSTANCE = new KeyAlphaCharCheckRef(1, IdentifierChars.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);

    public KeyAlphaCharCheckRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxes the Character argument; an argument of any other type fails the cast.
        char charValue = ((Character) obj).charValue();
        boolean isKeyChar = false;
        if (Parsers.isAlpha(charValue) || charValue == '_' || charValue == '-') {
            isKeyChar = true;
        }
        return Boolean.valueOf(isKeyChar);
    }
}
