package themeui;

import g0.J_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both arguments are ignored; the result is always a J_2 built from J_2.b.
 */
public final class ColorLocalFactory implements Function2 {
    public static final ColorLocalFactory instance = new ColorLocalFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List<Integer> keyPath = (List) obj;
        Function0 fallback = (Function0) obj2;
        Intrinsics.checkNotNullParameter(keyPath, "<unused var>");
        Intrinsics.checkNotNullParameter(fallback, "<unused var>");
        long j = J_2.b;
        return new J_2(j);
    }
}
