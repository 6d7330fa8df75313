package navigation;

import Fc.D_2;

import M1.k_2;

import Sc.a_2;

import app.options.NavigationOptions;

/**
 * Deferred step of pushFeatureAfterRemoval, queued when featureHost had no fragments. When run, it
 * pushes layout into the captured featureHost at once.
 */
public final class BackStackAction implements a_2 {
    public final k_2 fragment;
    public final FeatureHost target;
    public final NavigationOptions transition;

    public BackStackAction(k_2 layout, NavigationOptions navigationOptions, FeatureHost host, FeatureHost featureHost) {
        this.fragment = layout;
        this.target = featureHost;
        this.transition = navigationOptions;
    }

    @Override
    public final Object a() {
        k_2 layout = this.fragment;
        NavigationOptions navigationOptions = this.transition;
        FeatureHost featureHost = this.target;
        FeatureHost.FeatureNavigation.pushFeatureNow(layout, navigationOptions, featureHost);
        return D_2.a;
    }
}
