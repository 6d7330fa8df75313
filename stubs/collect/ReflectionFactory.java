// Stands for kotlin.jvm.internal.ReflectionFactory under the name the decompiled code gives it.
package collect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReflectionFactory extends ClassReferenceFactory {
    public KClass b(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
