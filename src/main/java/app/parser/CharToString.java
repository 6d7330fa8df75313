/*
 * Maps a parsed Character to a one-character String so that satisfy yields text, e.g. 'x' becomes
 * "x"; a null argument fails on unboxing.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharToString extends Lambda implements Function1 {
    public static final CharToString INSTANCE = new CharToString(1);

    public CharToString(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Character) obj).charValue());
    }
}
