/*
 * Kotlin function reference to FullScreenMediaFeature's no-argument constructor, whose invoke
 * builds a new feature on every call. Its static block sets index to 0 and creates one reference
 * instance, so any read of index triggers that setup.
 */
package app.fullscreenmedia;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FullScreenMediaFactory extends FunctionReferenceImpl implements Function0 {
    public static final int index;

    static {
        index = 0;
        new FullScreenMediaFactory(0, FullScreenMediaFeature.class, "<init>", "<init>()V", 0);
    }

    public FullScreenMediaFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new FullScreenMediaFeature();
    }
}
