/*
 * Character predicate in Function1 form for the first characters of a bare key in QueryGrammar.
 * The reference metadata names IdentifierChars.isKeyAlpha, while invoke itself accepts a char when
 * Parsers.isAlpha does or when it is '_' or '-'.
 */
package app.json;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import app.common.IdentifierChars;
import app.parser.Parsers;

public final class KeyAlphaCharCheck extends FunctionReferenceImpl implements Function1 {
    public static final KeyAlphaCharCheck INSTANCE = new KeyAlphaCharCheck(1, IdentifierChars.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);

    public KeyAlphaCharCheck(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        char charValue = ((Character) obj).charValue();
        boolean isKeyChar = false;
        // '_' and '-' are accepted without consulting Parsers.isAlpha.
        if (Parsers.isAlpha(charValue) || charValue == '_' || charValue == '-') {
            isKeyChar = true;
        }
        return Boolean.valueOf(isKeyChar);
    }
}
