// Stands for kotlin.jvm.internal.Reflection under the name the decompiled code gives it: its
// factory field.
package runtime;

import collect.ClassReferenceFactory;
import collect.Reflection;

public final class ReflectionSupport {
    public static final ClassReferenceFactory factory = Reflection.factory;

    private ReflectionSupport() {}
}
