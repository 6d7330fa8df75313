// Stands for kotlin.jvm.JvmClassMappingKt (its kotlinClass) under the name the decompiled code
// gives it.
package reflection;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassMapping {
    private ClassMapping() {}

    public static <T> KClass<T> kotlinClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
