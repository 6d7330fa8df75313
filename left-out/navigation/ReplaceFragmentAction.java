package navigation;

import Fc.D_2;

import M1.F_2;
import M1.k_2;

import Sc.a_2;

import app.ui4.FragmentHelpers;

/**
 * Deferred form of showLayout. When run, it reads the host's child manager and container id at
 * that moment, then replaces the container with layout under tag.
 */
public final class ReplaceFragmentAction implements a_2 {
    public final k_2 host;
    public final k_2 layout;
    public final String tag;

    public ReplaceFragmentAction(FeatureHost host, k_2 layout, String str) {
        this.host = (k_2) host;
        this.layout = layout;
        this.tag = str;
    }

    @Override
    public final Object a() {
        k_2 host = this.host;
        F_2 childFragmentManager2 = ((FeatureHost) host).getChildFragmentManager2();
        int containerId = ((FeatureHost) host).getContainerId();
        FragmentHelpers.replaceFragment(childFragmentManager2, containerId, this.layout, this.tag);
        return D_2.a;
    }
}
