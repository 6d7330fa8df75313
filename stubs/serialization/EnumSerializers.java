// Stands for kotlinx.serialization.internal.EnumsKt under the name and members the decompiled code
// gives it: the enum serializers that the serialization plugin builds.
package serialization;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class EnumSerializers {
    private EnumSerializers() {}

    public static <T extends Enum<T>> KSerializer<T> createAnnotated(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }

    public static <T extends Enum<T>> KSerializer<T> withNames(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }

    public static <T extends Enum<T>> KSerializer<T> of(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
