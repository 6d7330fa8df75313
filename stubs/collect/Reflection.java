// Stands for kotlin.jvm.internal.Reflection under the name the decompiled code gives it: its
// factory field.
package collect;

public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();
    public static final ReflectionFactory a = factory;

    private Reflection() {}
}
