/*
 * Listens for fragments attaching to a FragmentManager and acts only for one specific
 * RootLayoutFragment instance. It finds itself through the shared ObjectRef, which
 * UpdateRootLayoutContinuation fills after constructing it. This lets the listener unregister
 * itself before asking FeatureHost.FeatureNavigation to show the stored layout fragment.
 */
package app.assembly;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import navigation.FeatureHost;
import navigation.RootLayoutFragment;

// Removes itself once the root layout fragment is attached, then shows the configured layout in it.
public final class RootLayoutListener implements FragmentOnAttachListener {
    public final RootLayoutFragment rootLayout;
    public final ObjectRef holder;
    public final Fragment layoutConfig;
    public final boolean showOnboarding;

    @Override
    public final void onAttachFragment(FragmentManager group, Fragment fragmentScreen2) {
        // The check compares by identity, so any other fragment is ignored, even another
        // RootLayoutFragment, and the listener stays registered.
        if (fragmentScreen2 == rootLayout) {
            FragmentOnAttachListener listener = (FragmentOnAttachListener) holder.element;
            if (listener != null) {
                group.removeFragmentOnAttachListener(listener);
            }
            // With onboarding, appOnboardingFragment is passed as the content id. Without it, null
            // is passed.
            String contentUid = showOnboarding ? "appOnboardingFragment" : null;
            FeatureHost.FeatureNavigation.showLayout(rootLayout, layoutConfig, contentUid);
        }
    }

    public RootLayoutListener(RootLayoutFragment rootLayout2, ObjectRef holder2, Fragment layoutConfig, boolean showOnboarding2) {
        this.rootLayout = rootLayout2;
        this.holder = holder2;
        this.layoutConfig = layoutConfig;
        this.showOnboarding = showOnboarding2;
    }
}
