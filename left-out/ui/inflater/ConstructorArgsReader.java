package ui.inflater;

import Sc.a_2;

import Tc.o_2;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

public final class ConstructorArgsReader extends o_2 implements a_2 {
    public static final ConstructorArgsReader INSTANCE = new ConstructorArgsReader(0);

    public ConstructorArgsReader(int arity) {
        super(arity);
    }

    @Override // Sc.a_2
    public final Object a() {
        try {
            // mConstructorArgs is a non-public LayoutInflater field. When it is absent,
            // NoSuchFieldException propagates unchecked, without wrapping.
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
        throw (T) thrown;
    }
}
