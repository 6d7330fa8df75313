/*
 * Supplies InboxFeature instances through the no-argument method a(), which creates a new feature
 * on each call.
 */
package app.inbox;

import Tc.l_2;

public final class InboxFeatureFactory extends l_2 implements Sc.a_2 {

    public static final int INDEX;

    static {
        // INDEX is assigned here rather than as a constant, so reading it from another class runs
        // this static block.
        INDEX = 0;
        new InboxFeatureFactory(0, InboxFeature.class, "<init>", "<init>()V", 0);
    }

    public InboxFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return new InboxFeature();
    }
}
