// Stands for helpers that R8 merged under this obfuscated name in the decompiled code:
// kotlin.collections.CollectionsKt's listOf of one element and Compose's Color(..) builders.
package Gc;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {}

    public static <T> List<T> n(T item) {
        return CollectionsKt.listOf(item);
    }

    /** Compose Color(int): the packed colour of an ARGB int. */
    public static long d(int color) {
        return ColorKt.Color(color);
    }

    /** Compose Color(long): the packed colour of an ARGB long. */
    public static long e(long color) {
        return ColorKt.Color(color);
    }
}
