package app.feature.search;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Zero-argument reference to the SearchFeature constructor; each a() call returns a new instance.
 */
public final class SearchFeatureProvider extends FunctionReferenceImpl implements Function0 {
    public static final int index;

    static {
        index=0;
        new SearchFeatureProvider(0, SearchFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new SearchFeature();
    }

    public SearchFeatureProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
