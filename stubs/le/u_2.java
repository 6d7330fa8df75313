// Stands for kotlin.text.StringsKt (its CharSequence collection helpers) under its obfuscated name
// in the decompiled code.
package le;

import java.util.List;
import kotlin.text.StringsKt;

public final class u_2 {
    private u_2() {}

    public static List<Character> E0(CharSequence text) {
        return StringsKt.toList(text);
    }
}
