// Stands for kotlin.jvm.internal.ReflectionFactory under the name the decompiled code gives it.
package collect;

public final class ReflectionFactory extends ClassReferenceFactory {
}
