// Stands for the character iterator over a CharSequence that kotlin.text.StringsKt.iterator gives,
// under its obfuscated name in the decompiled code, which builds it directly.
package le;

import kotlin.collections.CharIterator;
import kotlin.text.StringsKt;

public final class s_2 {
    private final CharIterator iterator;

    public s_2(CharSequence text) {
        this.iterator = StringsKt.iterator(text);
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public char a() {
        return iterator.nextChar();
    }
}
