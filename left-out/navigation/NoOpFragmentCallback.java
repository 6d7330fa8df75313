package navigation;

import Fc.D_2;

import M1.F_2;
import M1.M_2;
import M1.m_2;

public final class NoOpFragmentCallback implements M_2 {
    /**
     * Ignores both arguments. DismissFeatureCallback registers this after it dismisses.
     */
    @Override
    public final void h(F_2 fm, m_2 f) {
        Tc.m_2.e(fm, "<unused var>");
        Tc.m_2.e(f, "<unused var>");
        D_2 unit = D_2.a;
    }
}
