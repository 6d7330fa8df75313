/*
 * Binding callback that FullScreenMediaFeatureModule registers under the feature key. It casts its
 * two arguments to a resolver and binding parameters, checks both are non-null, and returns a new
 * FullScreenMediaFeature without using either.
 */
package app.fullscreenmedia;

import kotlin.jvm.functions.Function2;

import Tc.Intrinsics;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

public final class FullScreenMediaBindingFactory implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        BindingResolver bind = (BindingResolver) receiver;
        BindingParams it = (BindingParams) parameters;
        Intrinsics.checkNotNullParameter(bind, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading index, a static field set in a static block, makes FullScreenMediaFactory's
        // static initializer run first if it has not yet run.
        int i = FullScreenMediaFactory.index;
        return new FullScreenMediaFeature();
    }
}
