/*
 * Predicate accepting any character except the double quote; a backslash passes too, which is why
 * quotedString tries escape pairs first.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotQuote extends Lambda implements Function1 {
    public static final IsNotQuote INSTANCE = new IsNotQuote(1);

    public IsNotQuote(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Character) obj).charValue() != '\"');
    }
}
