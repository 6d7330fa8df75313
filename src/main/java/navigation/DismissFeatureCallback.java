/*
 * Attach listener that finishes pushFeatureNow. When the freshly added BaseFragment2 attaches to
 * its manager, the listener unregisters itself and shows the feature layout inside that fragment
 * through dismissFeature.
 */
package navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.options.NavigationOptions;

public final class DismissFeatureCallback implements FragmentOnAttachListener {
    public final BaseFragment2 owner;
    /**
     * Holds this same callback, stored by pushFeatureNow after construction, so the callback can
     * remove itself from the manager.
     */
    public final ObjectRef ref;
    public final Fragment layout;
    public final NavigationOptions transition;

    public DismissFeatureCallback(BaseFragment2 baseFragment2, ObjectRef objectRef, Fragment layout, NavigationOptions navigationOptions) {
        this.owner = baseFragment2;
        this.ref = objectRef;
        this.layout = layout;
        this.transition = navigationOptions;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        Tc.m_2.e(fragmentManager, "fragmentManager");
        Tc.m_2.e(fragment, "fragment");
        BaseFragment2 baseFragment2 = this.owner;
        // Attaches of any other fragment to the same manager are ignored.
        if (fragment == baseFragment2) {
            FragmentOnAttachListener listener = (FragmentOnAttachListener) this.ref.element;
            if (listener != null) {
                fragmentManager.removeFragmentOnAttachListener(listener);
            }
            // A listener that ignores every attach is registered on the wrapper's child manager
            // before the layout is placed there.
            baseFragment2.getChildFragmentManager().addFragmentOnAttachListener(new NoOpFragmentCallback());
            baseFragment2.dismissFeature(this.layout);
        }
    }
}
