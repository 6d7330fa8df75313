/*
 * Kotlin function reference to Char.isWhitespace, used through satisfy for the whitespace parsers;
 * the constructor arguments are reflection metadata only, and invoke makes the call directly.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.CharsKt;

public final class IsWhitespace extends FunctionReferenceImpl implements Function1 {
    public static final IsWhitespace INSTANCE = new IsWhitespace(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);

    public IsWhitespace(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return CharsKt.isWhitespace((Character) obj);
    }
}
