/*
 * Turns the Character that anyOf's chosen alternative yields into a one-character String, e.g. '7'
 * becomes "7"; a null fails on unboxing.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToStringChar extends Lambda implements Function1 {
    public static final ToStringChar INSTANCE = new ToStringChar(1);

    public ToStringChar(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Character) obj).charValue());
    }
}
