/*
 * Appends one Character to a StringBuilder and returns that builder, so appendChars can chain
 * per-character parsers into one growing text.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringAppendFunction extends Lambda implements Function2 {
    public static final StringAppendFunction INSTANCE = new StringAppendFunction(2);

    @Override
    public final Object invoke(Object builder, Object character) {
        StringBuilder sb = (StringBuilder) builder;
        char charValue = ((Character) character).charValue();
        Intrinsics.checkNotNullParameter(sb, "sb");
        // StringBuilder.append changes the builder in place and returns it; no copy is made.
        return sb.append(charValue);
    }

    public StringAppendFunction(int arity) {
        super(arity);
    }
}
