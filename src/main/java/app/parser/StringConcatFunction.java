/*
 * Joins two strings, left then right, into a new String with String.concat; a null on either side
 * fails in checkNotNullParameter.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringConcatFunction extends Lambda implements Function2 {
    public static final StringConcatFunction INSTANCE = new StringConcatFunction(2);

    @Override
    public final Object invoke(Object left, Object right) {
        String leftText = (String) left;
        String rightText = (String) right;
        Intrinsics.checkNotNullParameter(leftText, "l");
        Intrinsics.checkNotNullParameter(rightText, "r");
        // Example: "ab" and "c" give "abc", and neither input changes.
        return leftText.concat(rightText);
    }

    public StringConcatFunction(int arity) {
        super(arity);
    }
}
