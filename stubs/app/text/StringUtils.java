// Stands for the Kotlin compiler's property-reference helper that R8 outlined under this name:
// builds the reflection object of a delegated read-only property.
package app.text;

import Tc.I_2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class StringUtils {
    private StringUtils() {}

    public static KProperty1 propertyReference(Class owner, String name, String signature, int flags, I_2 factory) {
        return factory.h(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
