package app.base2;

import M1.F_2;
import M1.M_2;
import M1.k_2;
import M1.m_2;
import app.ui.binding.ConstraintImageBinding;
import c.B_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import navigation.RootLayoutFragment;
import re.l0_2;
import routing.NavigationState;

/**
 * Unregisters the previously stored listener and, for a root layout fragment, publishes it as the current layout
 * and hides the root view.
 */
public final class FragmentRemovalCallback implements M_2 {
    public final boolean clearOnRemove;
    public final Ref.ObjectRef holder;
    public final KibaMainActivity this$0;

    public FragmentRemovalCallback(Ref.ObjectRef holder, boolean clearOnRemove, KibaMainActivity mainActivity) {
        this.holder = holder;
        this.clearOnRemove = clearOnRemove;
        this.this$0 = mainActivity;
    }

    @Override
    public final void h(F_2 fragmentManager, m_2 fragment) {
        KibaMainActivity.Companion companion = KibaMainActivity.Companion;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A null holder means no listener was stored, so nothing is unregistered.
        M_2 listener = (M_2) this.holder.element;
        if (listener != null) {
            fragmentManager.q.remove(listener);
        }
        // Only a RootLayoutFragment removed while clearOnRemove is set updates the navigation
        // state and hides the root view (8 is View.GONE).
        if (fragment instanceof RootLayoutFragment && this.clearOnRemove) {
            // makes sure the lazy navigation state is created
            this.this$0.navigationState.getValue();
            // The fragment must also be a k_2, or this cast throws ClassCastException.
            k_2 layout = (k_2) fragment;
            l0_2 currentLayout = NavigationState.currentLayout;
            currentLayout.j(null, layout);
            NavigationState.lastUpdate = new B_2(null);
            ((ConstraintImageBinding) this.this$0.rootBinding.getValue()).rootLayout.setVisibility(8);
        }
    }
}
