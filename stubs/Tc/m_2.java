// Stands for kotlin.jvm.internal.Intrinsics under its obfuscated name in the decompiled code.
package Tc;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method hands its arguments straight to Kotlin's Intrinsics and returns its result.
 */
public final class m_2 {
    private m_2() {}

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int f(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
