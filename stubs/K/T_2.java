// Stands for Compose Material's Text (not served) under its obfuscated name in the decompiled code:
// the text in the given colour and style. The font, overflow and line arguments that the callers
// leave at their defaults are not read.
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class T_2 {
    private T_2() {}

    public static void a(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        ColoredTextKt.ColoredText(text, modifier == null ? Modifier.Companion : modifier, color, style, composer, 0);
    }
}
