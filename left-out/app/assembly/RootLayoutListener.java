package app.assembly;

import M1.F_2;
import M1.M_2;
import M1.k_2;
import M1.m_2;

import Tc.ObjectRef;

import navigation.FeatureNavigation;
import navigation.RootLayoutFragment;

// Removes itself once the root layout fragment is attached, then shows the configured layout in it.
public final class RootLayoutListener implements M_2 {
    /**
     * The fragment whose attach triggers the layout; events for any other fragment are ignored.
     */
    public final RootLayoutFragment rootLayout;
    public final ObjectRef holder;
    public final k_2 layoutConfig;
    public final boolean showOnboarding;

    @Override
    public final void h(F_2 group, m_2 fragmentScreen2) {
        if (fragmentScreen2 == rootLayout) {
            // The holder, not this, is what gets removed, so it must point at this listener. If it
            // is still null, nothing is removed and the listener stays registered.
            M_2 listener = (M_2) holder.element;
            if (listener != null) {
                group.q.remove(listener);
            }
            // Onboarding off passes a null content uid.
            String contentUid = showOnboarding ? "appOnboardingFragment" : null;
            FeatureNavigation.Companion.showLayout(rootLayout, layoutConfig, contentUid);
        }
    }

    public RootLayoutListener(RootLayoutFragment rootLayout2, ObjectRef holder2, k_2 layoutConfig, boolean showOnboarding2) {
        this.rootLayout = rootLayout2;
        this.holder = holder2;
        this.layoutConfig = layoutConfig;
        this.showOnboarding = showOnboarding2;
    }
}
