/*
 * Deferred push: when run, it pushes the stored layout into the stored host through pushFeatureNow
 * with the stored options. pushFeatureAfterRemoval wraps it in an attach listener when the host's
 * child manager holds no fragment yet.
 */
package navigation;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.options.NavigationOptions;

public final class BackStackAction implements Function0 {
    public final Fragment fragment;
    public final FeatureHost target;
    public final NavigationOptions transition;

    public BackStackAction(Fragment layout, NavigationOptions navigationOptions, FeatureHost host, FeatureHost featureHost) {
        this.fragment = layout;
        // The last constructor argument becomes the push target.
        this.target = featureHost;
        this.transition = navigationOptions;
    }

    @Override
    public final Object invoke() {
        Fragment layout = this.fragment;
        NavigationOptions navigationOptions = this.transition;
        FeatureHost featureHost = this.target;
        FeatureHost.FeatureNavigation.pushFeatureNow(layout, navigationOptions, featureHost);
        return Unit.INSTANCE;
    }
}
