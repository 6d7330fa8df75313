// Stands for kotlin.text.StringsKt under its obfuscated name in the decompiled code.
package le;

import java.util.List;
import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    public static List<String> r0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
