package navigation;

import Fc.D_2;

import M1.k_2;

import Sc.a_2;

import app.options.NavigationOptions;

/**
 * Deferred step of pushWhenReady. When run, it calls pushFeatureAfterRemoval with the values
 * captured at construction.
 */
public final class ConditionalPushAction implements a_2 {
    public final k_2 fragment;
    public final k_2 layout;
    public final FeatureHost target;
    public final NavigationOptions transition;

    public ConditionalPushAction(k_2 layout, NavigationOptions navigationOptions, FeatureHost host, FeatureHost featureHost) {
        // host is stored as a k_2, so it must be one or the cast throws. It becomes the target
        // argument later.
        this.fragment = (k_2) host;
        this.target = featureHost;
        this.layout = layout;
        this.transition = navigationOptions;
    }

    @Override
    public final Object a() {
        k_2 layout = this.layout;
        NavigationOptions navigationOptions = this.transition;
        k_2 fragment = this.fragment;
        FeatureHost featureHost = this.target;
        FeatureHost.FeatureNavigation.pushFeatureAfterRemoval(layout, navigationOptions, (FeatureHost) fragment, featureHost);
        return D_2.a;
    }
}
