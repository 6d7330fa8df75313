// Stands for kotlin.jvm.internal.ReflectionFactory under the names the decompiled code gives it
// and its members; each member hands on to kotlin.jvm.internal.Reflection.
package collect;

import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * Every member hands on to kotlin.jvm.internal.Reflection, so the loaded kotlin-reflect factory
 * answers when present; the real ReflectionFactory answers itself, giving a plain ClassReference.
 */
public class ClassReferenceFactory {
    public KClass kClassOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KClass getOrCreateKotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KClass classReference(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KClass getKotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KMutableProperty1 mutableProperty1(MutablePropertyReference1 property) {
        return Reflection.mutableProperty1(property);
    }

    public KProperty1 property1(PropertyReference1 property) {
        return Reflection.property1(property);
    }

    public KClass createKotlinClass(Class type) {
        return Reflection.createKotlinClass(type);
    }

    public KClass kotlinClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public KProperty1 property(PropertyReference1 property) {
        return Reflection.property1(property);
    }
}
