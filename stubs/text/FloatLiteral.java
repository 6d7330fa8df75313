// Stands for kotlin.text.ScreenFloatValueRegEx under the name the decompiled code gives it: whether
// a text is a float literal that Kotlin's toFloatOrNull accepts.
package text;

import kotlin.text.StringsKt;

public final class FloatLiteral {
    public static final FloatLiteral INSTANCE = new FloatLiteral();

    private FloatLiteral() {}

    public boolean isValid(String text) {
        return StringsKt.toFloatOrNull(text) != null;
    }
}
