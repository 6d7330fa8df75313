package app.base2;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import app.ui.binding.ConstraintImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import navigation.RootLayoutFragment;
import routing.NavigationState;

/**
 * Unregisters the previously stored listener and, for a root layout fragment, publishes it as the current layout
 * and hides the root view.
 */
public final class FragmentRemovalCallback implements FragmentOnAttachListener {
    public final boolean clearOnRemove;
    public final Ref.ObjectRef holder;
    public final MainActivityBase this$0;

    public FragmentRemovalCallback(Ref.ObjectRef holder, boolean clearOnRemove, MainActivityBase mainActivity) {
        this.holder = holder;
        this.clearOnRemove = clearOnRemove;
        this.this$0 = mainActivity;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A null holder means no listener was stored, so nothing is unregistered.
        FragmentOnAttachListener listener = (FragmentOnAttachListener) this.holder.element;
        if (listener != null) {
            fragmentManager.removeFragmentOnAttachListener(listener);
        }
        // Only a RootLayoutFragment removed while clearOnRemove is set updates the navigation
        // state and hides the root view.
        if (fragment instanceof RootLayoutFragment && this.clearOnRemove) {
            // makes sure the lazy navigation state is created
            this.this$0.navigationState.getValue();
            // The fragment must also be a k_2, or this cast throws ClassCastException.
            Fragment layout = (Fragment) fragment;
            NavigationState.currentLayout.setValue(layout);
            NavigationState.lastUpdate = null;
            ((ConstraintImageBinding) this.this$0.rootBinding.getValue()).rootLayout.setVisibility(View.GONE);
        }
    }
}
