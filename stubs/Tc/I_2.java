// Stands for kotlin.jvm.internal.ReflectionFactory under its obfuscated name and members in the
// decompiled code (a factory itself, for the files that declare it as one); each member hands on to
// kotlin.jvm.internal.Reflection.
package Tc;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public final class I_2 extends kotlin.jvm.internal.ReflectionFactory {
    public KClass b(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KClass getOrCreateKotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KMutableProperty1 g(MutablePropertyReference1 property) {
        return Reflection.mutableProperty1(property);
    }

    public KProperty1 h(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
