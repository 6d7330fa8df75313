// Stands for kotlin.jvm.internal.Intrinsics (its parameter check) under the name and member the
// decompiled code gives it.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    private Preconditions() {}

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
