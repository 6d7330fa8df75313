package navigation;

import M1.F_2;
import M1.M_2;
import M1.k_2;
import M1.m_2;

import Tc.G_2;

import app.options.NavigationOptions;

public final class DismissFeatureCallback implements M_2 {
    public final BaseFragment2 owner;
    public final G_2 ref;
    public final k_2 layout;
    public final NavigationOptions transition;

    public DismissFeatureCallback(BaseFragment2 baseFragment2, G_2 objectRef, k_2 layout, NavigationOptions navigationOptions) {
        this.owner = baseFragment2;
        this.ref = objectRef;
        this.layout = layout;
        this.transition = navigationOptions;
    }

    /**
     * Acts only when the reported fragment is the owner. Every other fragment is ignored.
     */
    @Override
    public final void h(F_2 fragmentManager, m_2 fragment) {
        Tc.m_2.e(fragmentManager, "fragmentManager");
        Tc.m_2.e(fragment, "fragment");
        BaseFragment2 baseFragment2 = this.owner;
        if (fragment == baseFragment2) {
            // ref holds this callback, so the callback unregisters itself before dismissing. The
            // null check covers a ref that was never filled.
            M_2 listener = (M_2) this.ref.r;
            if (listener != null) {
                fragmentManager.q.remove(listener);
            }
            baseFragment2.w().b(new NoOpFragmentCallback());
            baseFragment2.dismissFeature(this.layout);
        }
    }
}
