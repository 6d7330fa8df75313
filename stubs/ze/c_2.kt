// Stands for kotlinx.serialization.PolymorphicSerializer under its obfuscated name in the
// decompiled code, as its descriptor's builder reads it: the base class (a) and the class
// annotations (b) that the library keeps private.
package ze

import kotlin.reflect.KClass

class c_2<T : Any>(
    @JvmField val a: KClass<T>,
    @JvmField val b: List<Annotation> = emptyList(),
)
