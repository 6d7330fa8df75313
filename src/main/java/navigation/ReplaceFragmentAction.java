/*
 * Deferred replace: when run, it fills the host's child container with layout under the given tag,
 * which may be null. showLayout and showBottomSheet wrap it in an attach listener.
 */
package navigation;

import kotlin.Unit;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.ui4.FragmentHelpers;

public final class ReplaceFragmentAction implements Function0 {
    public final Fragment host;
    public final Fragment layout;
    public final String tag;

    public ReplaceFragmentAction(FeatureHost host, Fragment layout, String str) {
        // The host must be both a FeatureHost and a Fragment: it is stored as a Fragment here and
        // cast back in invoke.
        this.host = (Fragment) host;
        this.layout = layout;
        this.tag = str;
    }

    @Override
    public final Object invoke() {
        Fragment host = this.host;
        FragmentManager childFragmentManager2 = ((FeatureHost) host).getChildFragmentManager2();
        int containerId = ((FeatureHost) host).getContainerId();
        FragmentHelpers.replaceFragment(childFragmentManager2, containerId, this.layout, this.tag);
        return Unit.INSTANCE;
    }
}
