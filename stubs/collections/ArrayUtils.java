// Stands for kotlin.collections.ArraysKt under the name the decompiled code gives it.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }
}
