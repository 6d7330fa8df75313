/*
 * Converts the StringBuilder that literal fills with its matched characters into a String, so
 * literal parsers yield plain text; a null builder fails the parameter check before toString runs.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuilderToString extends Lambda implements Function1 {
    public static final BuilderToString INSTANCE = new BuilderToString(1);

    public BuilderToString(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        StringBuilder sb = (StringBuilder) obj;
        Intrinsics.checkNotNullParameter(sb, "it");
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
