/*
 * Function reference to the PasscodeEnabledCondition constructor, shared through the single
 * FACTORY instance. invoke casts its one argument to DraftContentManager, null-checks it and
 * returns a new condition; an argument of another type fails with ClassCastException.
 */
package app.draftcontent;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FeatureFactory extends FunctionReferenceImpl implements Function1 {

    public static final FeatureFactory FACTORY;

    @Override
    public final Object invoke(Object value) {
        DraftContentManager draftContentManager = (DraftContentManager) value;
        Intrinsics.checkNotNullParameter(draftContentManager, "p0");
        return new PasscodeEnabledCondition(draftContentManager);
    }

    static {
        // Arity 1 matches the constructor's single DraftContentManager parameter.
        FACTORY = new FeatureFactory(1, PasscodeEnabledCondition.class, "<init>", "<init>(Lcom/allevan/core/draftcontent/DraftContentManager;)V", 0);
    }

    public FeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
