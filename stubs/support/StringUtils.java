// Stands for the Kotlin compiler's property-reference helper that R8 outlined under this name:
// builds the reflection object of a delegated mutable property.
package support;

import collect.ClassReferenceFactory;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KMutableProperty1;

public final class StringUtils {
    private StringUtils() {}

    public static KMutableProperty1 createMutableProperty(Class owner, String name, String signature, int flags, ClassReferenceFactory factory) {
        return factory.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
