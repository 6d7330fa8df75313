/*
 * Stateless color function shared through its single instance. DefaultValueProvider case 0 returns
 * that instance as the default for CompositionLocals.firstLocal.
 */
package themeui;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both arguments are ignored; the result is always Compose's black.
 */
public final class ColorLocalFactory implements Function2 {
    public static final ColorLocalFactory instance = new ColorLocalFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<Integer> keyPath = (List) obj;
        Function0 fallback = (Function0) obj2;
        // Null arguments still throw, even though the result does not depend on them.
        Intrinsics.checkNotNullParameter(keyPath, "<unused var>");
        Intrinsics.checkNotNullParameter(fallback, "<unused var>");
        long j = ComposeColors.black;
        return ComposeColors.box(j);
    }
}
