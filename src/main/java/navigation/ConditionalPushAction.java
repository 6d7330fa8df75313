/*
 * Deferred step of pushWhenReady. When run, it calls pushFeatureAfterRemoval again, so the check
 * for an empty child fragment manager happens at that later time rather than when the action was
 * built.
 */
package navigation;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.options.NavigationOptions;

public final class ConditionalPushAction implements Function0 {
    public final Fragment fragment;
    public final Fragment layout;
    public final FeatureHost target;
    public final NavigationOptions transition;

    public ConditionalPushAction(Fragment layout, NavigationOptions navigationOptions, FeatureHost host, FeatureHost featureHost) {
        // The host argument must also be a Fragment, or this cast throws at construction; invoke
        // casts it back to FeatureHost.
        this.fragment = (Fragment) host;
        this.target = featureHost;
        this.layout = layout;
        this.transition = navigationOptions;
    }

    @Override
    public final Object invoke() {
        Fragment layout = this.layout;
        NavigationOptions navigationOptions = this.transition;
        Fragment fragment = this.fragment;
        FeatureHost featureHost = this.target;
        FeatureHost.FeatureNavigation.pushFeatureAfterRemoval(layout, navigationOptions, (FeatureHost) fragment, featureHost);
        return Unit.INSTANCE;
    }
}
