/*
 * LayoutInflater subclass that keeps its own type when cloned into another context. The shared
 * constructorArgsLazy is a Lazy built by j0_2.C from ConstructorArgsReader, which supplies an
 * accessible reflective handle to LayoutInflater's mConstructorArgs field.
 */
package ui.inflater;

import kotlin.Lazy;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.internal.measurement.j0_2;

public final class CompatLayoutInflater extends LayoutInflater {
    public static final Lazy<java.lang.reflect.Field> constructorArgsLazy = j0_2.C(ConstructorArgsReader.INSTANCE);

    public CompatLayoutInflater(Context context) {
        super(context);
    }

    @Override // android.view.LayoutInflater
    public final LayoutInflater cloneInContext(Context newContext) {
        // Clones stay CompatLayoutInflater instances and keep this inflater's factories and filter.
        return new CompatLayoutInflater(this, newContext);
    }

    private CompatLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    public CompatLayoutInflater(Context context, int i) {
        super(context);
    }

    public static final class Companion {}
}
