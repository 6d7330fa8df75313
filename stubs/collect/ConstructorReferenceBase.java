// Stands for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under the name the decompiled code
// gives it: the base of its constructor references.
package collect;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ConstructorReferenceBase extends FunctionReferenceImpl {
    public ConstructorReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
