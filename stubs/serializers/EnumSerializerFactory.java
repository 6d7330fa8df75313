// Stands for kotlinx.serialization.internal.EnumsKt under the name and member the decompiled code
// gives it: the enum serializer with serial names that the serialization plugin builds.
package serializers;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class EnumSerializerFactory {
    private EnumSerializerFactory() {}

    public static <T extends Enum<T>> KSerializer<T> createEnumSerializer(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }
}
