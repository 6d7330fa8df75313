/*
 * Supplies the value for CompatLayoutInflater's Lazy: it looks up LayoutInflater's private
 * mConstructorArgs field by reflection and makes it accessible. A missing field surfaces as the
 * original NoSuchFieldException, thrown unchecked through sneakyThrow, rather than wrapped.
 */
package ui.inflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

public final class ConstructorArgsReader extends Lambda implements Function0 {
    public static final ConstructorArgsReader INSTANCE = new ConstructorArgsReader(0);

    public ConstructorArgsReader(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Field declaredField = LayoutInflater.class.getDeclaredField("mConstructorArgs");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                return declaredField;
            }
            throw new IllegalArgumentException("No constructor arguments field found in LayoutInflater!");
        } catch (NoSuchFieldException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so a checked exception escapes without a throws clause;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
