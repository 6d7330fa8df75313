// Stands for kotlinx.serialization.internal.EnumsKt under its obfuscated name in the decompiled
// code: the enum serializers that the serialization plugin builds.
package g3;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class a_2 {
    private a_2() {}

    public static <T extends Enum<T>> KSerializer<T> i(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createAnnotatedEnumSerializer(serialName, values, names, entryAnnotations, null);
    }

    public static <T extends Enum<T>> KSerializer<T> j(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
