// Stands for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl under its obfuscated name in the
// decompiled code: the base of its constructor and function references.
package Tc;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class l_2 extends FunctionReferenceImpl {
    public l_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
