/*
 * A no-argument provider whose a() returns a new SearchFeature on every call. Its static
 * initializer sets index to 0 and builds one provider that it does not store.
 */
package app.feature.search;

import Sc.a_2;

import Tc.l_2;

public final class SearchFeatureProvider extends l_2 implements a_2 {
    public static final int index;

    static {
        index=0;
        new SearchFeatureProvider(0, SearchFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object a() {
        return new SearchFeature();
    }

    public SearchFeatureProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
